/*
 * Serializable record of an id, a category id, an int favourite flag and a title.
 * FavSubListAdapter shows the title in a row and, when the row is tapped, sends the id, title and
 * category id as string extras to PagerTextResultActivity.
 */
package com.torvitro.ModelClases;

import java.io.Serializable;

public class ProductTextResultId implements Serializable {

    int id;
    int categeory_id;
    int fav;
    String tittle;

    public ProductTextResultId(int id, int categeory_id, int fav, String tittle) {
        this.id = id;
        this.categeory_id = categeory_id;
        this.fav = fav;
        this.tittle = tittle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCategeory_id() {
        return categeory_id;
    }

    public void setCategeory_id(int categeory_id) {
        this.categeory_id = categeory_id;
    }

    public int getFav() {
        return fav;
    }

    public void setFav(int fav) {
        this.fav = fav;
    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }
}
