package app.model;

import d.e.a.a.a_2;
import d.e.a.a.c_2;

import java.io.Serializable;

/**
 * A new Story() has every field null. That is the form of the load-more placeholder.
 */
public class Story implements Serializable {
    @a_2
    @c_2("id")
    public String storyId;
    @a_2
    @c_2("Title")
    public String title;
    @a_2
    @c_2("Story")
    public String body;
    @a_2
    @c_2("Images")
    public String images;
    @a_2
    @c_2("totalPage")
    public String totalPages;
    @a_2
    @c_2("Author")
    public String author;

    public String getImages() {
        return this.images;
    }
}
