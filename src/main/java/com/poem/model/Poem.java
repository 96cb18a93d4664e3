/*
 * Carries one poem's columns. The Parcel constructor must read in exactly the order writeToParcel
 * writes (seven strings, then poetId and fav) because parcel values carry no names. Adding a field
 * means changing both of these and the nine-argument constructor.
 */
package com.poem.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One poem row. The activities pass it to each other as a Parcelable extra.
 */
public class Poem implements Parcelable {
    public String title;
    public String author;
    public String type;
    public String content;
    public String appreciation;
    public String translation;
    public String comment;
    public int poetId;
    public int fav;

    /**
     * shangxi is the appreciation (赏析), yiwen the translation (译文), zhushi the comment (注释).
     */
    public Poem(String title, String author, String type, String content, String shangxi, String yiwen, String zhushi, int poetId, int fav) {
        this.title = title;
        this.author = author;
        this.type = type;
        this.content = content;
        this.appreciation = shangxi;
        this.translation = yiwen;
        this.comment = zhushi;
        this.poetId = poetId;
        this.fav = fav;
    }

    public Poem(Parcel in) {
        // Java evaluates the arguments left to right, so each readString takes the next value in
        // write order: title first, comment seventh.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readInt(), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(author);
        dest.writeString(type);
        dest.writeString(content);
        dest.writeString(appreciation);
        dest.writeString(translation);
        dest.writeString(comment);
        dest.writeInt(poetId);
        dest.writeInt(fav);
    }

    @Override
    public int describeContents() {
        // 0, as no field holds a file descriptor.
        return 0;
    }

    /**
     * The platform looks up CREATOR by this exact name to rebuild a Poem from a parcel; newArray
     * supplies typed arrays.
     */
    public static final Creator<Poem> CREATOR = new Creator<Poem>() {
        @Override
        public Poem createFromParcel(Parcel in) {
            return new Poem(in);
        }

        @Override
        public Poem[] newArray(int size) {
            return new Poem[size];
        }
    };
}
