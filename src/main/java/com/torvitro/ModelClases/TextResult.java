package com.torvitro.ModelClases;

/**
 * One part of a note, a row of "dataparts": _id, dataid, header, content (HTML), the name of a
 * drawable to show, and fav.
 */
public class TextResult {

    int id;
    int dataid;
    String header;
    String content;
    String img;
    String fav;

    public TextResult(int id, int dataid, String header, String content, String img, String fav) {
        this.id = id;
        this.dataid = dataid;
        this.header = header;
        this.content = content;
        this.img = img;
        this.fav = fav;
    }

    public String getHeader() {
        return header;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }
}
