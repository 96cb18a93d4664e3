package com.poem.model;

/**
 * One poet row: desc is its short description, content its longer introduction.
 */
public class PoemInfo {
    public int poetId;
    public String content;
    public String desc;
    public int fav;
}
