package com.torvitro.ModelClases;

/**
 * One row of "categories" as DataBaseClass reads it: _id, title, category type and parent id.
 */
public class ProductTittle {

    int id;
    String tittle;
    int categorytypeid;
    int parentcategoryid;

    public ProductTittle(int id, String tittle, int categorytypeid, int parentcategoryid) {
        this.id = id;
        this.tittle = tittle;
        this.categorytypeid = categorytypeid;
        this.parentcategoryid = parentcategoryid;
    }

    public int getId() {
        return id;
    }

    public String getTittle() {
        return tittle;
    }

    public int getCategorytypeid() {
        return categorytypeid;
    }
}
