/*
 * Serializable holder for one content item: a numeric id, type and sub-type ids, a title, body
 * text, an int favourite flag and an image name. Each is exposed through a plain getter and
 * setter, with no checks or conversion.
 */
package com.torvitro.ModelClases;

import java.io.Serializable;

public class Product implements Serializable
{
    int ID;
    int TYPE_ID;
    int SUB_TYPE_ID;
    String TITTLE;
    String CONTENT;
    /**
     * Stored as an int rather than a boolean; the class puts no limit on its values.
     */
    int  FAVOURITE;

    public String getIMG_ADD() {
        return IMG_ADD;
    }

    public void setIMG_ADD(String IMG_ADD) {
        this.IMG_ADD = IMG_ADD;
    }

    String IMG_ADD;


    /**
     * TYPE_ID is not a parameter here, so a product built with this constructor returns 0 from
     * getTYPE_ID until setTYPE_ID is called.
     */
    public Product(int ID, int SUB_TYPE_ID, String TITTLE, String CONTENT,int favourite,String img) {
        this.ID = ID;
        this.SUB_TYPE_ID = SUB_TYPE_ID;
        this.TITTLE = TITTLE;
        this.CONTENT = CONTENT;
        this.FAVOURITE=favourite;
        this.IMG_ADD=img;
    }

    public int getFAVOURITE() {
        return FAVOURITE;
    }

    public void setFAVOURITE(int FAVOURITE) {
        this.FAVOURITE = FAVOURITE;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getTYPE_ID() {
        return TYPE_ID;
    }

    public void setTYPE_ID(int TYPE_ID) {
        this.TYPE_ID = TYPE_ID;
    }

    public int getSUB_TYPE_ID() {
        return SUB_TYPE_ID;
    }

    public void setSUB_TYPE_ID(int SUB_TYPE_ID) {
        this.SUB_TYPE_ID = SUB_TYPE_ID;
    }

    public String getTITTLE() {
        return TITTLE;
    }

    public void setTITTLE(String TITTLE) {
        this.TITTLE = TITTLE;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }
}
