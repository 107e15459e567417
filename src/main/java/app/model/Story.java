/*
 * Gson-mapped story record. Each field is exposed and filled from the JSON key in its
 * @SerializedName, all as strings, totalPage included. The no-argument constructor also makes the
 * adapter's empty footer placeholder.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Story implements Serializable {
    @Expose
    @SerializedName("id")
    public String storyId;
    @Expose
    @SerializedName("Title")
    public String title;
    @Expose
    @SerializedName("Story")
    public String body;
    @Expose
    @SerializedName("Images")
    public String images;
    @Expose
    @SerializedName("totalPage")
    public String totalPages;
    @Expose
    @SerializedName("Author")
    public String author;

    public String getImages() {
        return this.images;
    }
}
