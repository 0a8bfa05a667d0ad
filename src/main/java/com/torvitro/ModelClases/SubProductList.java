/*
 * Serializable record of one sub-chapter: its own id, the id of the chapter it belongs to, its
 * display name and an int type. These are held in mutable fields with one getter and setter each
 * and no validation.
 */
package com.torvitro.ModelClases;

import java.io.Serializable;

public class SubProductList implements Serializable
{
    int _id;
    int chapter_id;
    String subchapter_name;
    /**
     * The class places no range on type; any int is kept as given.
     */
    int type;

    public SubProductList(int _id, int chapter_id, String subchapter_name, int type) {
        this._id = _id;
        this.chapter_id = chapter_id;
        this.subchapter_name = subchapter_name;
        this.type = type;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getSubchapter_name() {
        return subchapter_name;
    }

    public void setSubchapter_name(String subchapter_name) {
        this.subchapter_name = subchapter_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
