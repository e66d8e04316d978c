/*
 * Model for one diary season that is mapped from a Firestore document, written to and read from a
 * Parcel, and sorted by its order field. The id comes from the key passed to the factory rather
 * than from the document body. The stories list can be replaced through setStories.
 */
package com.jalromex.sleepstories.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.firestore.DocumentSnapshot;
import com.jalromex.sleepstories.data.model.story.Story;

import java.util.ArrayList;
import java.util.List;

public class Season implements Parcelable, Comparable<Season> {

    private String id;
    private boolean active;
    private String name;
    private String description;
    private int order;
    private String tileUrl;
    private List<Story> stories;

    /**
     * No-argument constructor that Firestore's toObject needs to create the instance before
     * filling its properties.
     */
    public Season(){}

    public Season(String id, boolean active, String name, String description, int order, String tileUrl, List<Story> stories) {
        this.id = id;
        this.active = active;
        this.name = name;
        this.description = description;
        this.order = order;
        this.tileUrl = tileUrl;
        this.stories = stories;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public List<Story> getStories() {
        return stories;
    }

    public String getTileUrl() {
        return tileUrl;
    }

    public boolean isActive() {
        return active;
    }

    public void setStories(List<Story> stories) {
        this.stories = stories;
    }

    public static Season getSeasonFromDocumentSnapshot(String key, DocumentSnapshot singleSnapshot) {
        Season mappedSeason = singleSnapshot.toObject(Season.class);
        // Overwrites whatever id toObject produced with the key passed in, so the key always wins.
        mappedSeason.id = key;
        return mappedSeason;
    }

    @Override
    public int compareTo(Season o) {
        // Sorts ascending by order; Integer.compare avoids the overflow that subtracting two large
        // ints could cause, e.g. order 1 sorts before order 2.
        return Integer.compare(this.order, o.order);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeInt(this.order);
        dest.writeString(this.tileUrl);
        // A flag byte lets the reader tell a null list apart from an empty one: 0 for null, or 1
        // followed by the list.
        if (stories == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.stories);
        }
    }

    protected Season(Parcel in) {
        this.id = in.readString();
        this.active = in.readByte() != 0;
        this.name = in.readString();
        this.description = in.readString();
        this.order = in.readInt();
        this.tileUrl = in.readString();
        if (in.readByte() == 1) {
            stories = new ArrayList<>();
            // Uses Story's class loader so the list's Story elements can be recreated; the reads
            // follow exactly the order of writeToParcel.
            in.readList(stories, Story.class.getClassLoader());
        } else {
            stories = null;
        }
    }

    public static final Parcelable.Creator<Season> CREATOR = new Parcelable.Creator<Season>() {
        @Override
        public Season createFromParcel(Parcel source) {return new Season(source);}

        @Override
        public Season[] newArray(int size) {return new Season[size];}
    };
}
