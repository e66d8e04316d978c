/*
 * Key names for the fields of a playlist record, as implicitly public static final constants.
 */
package com.jalromex.sleepstories.data.mapping;

public interface PlaylistMapping {

    String ID = "id";
    String NAME = "name";
    String CREATED = "created";
    String UPDATED = "updated";
    String ORDER = "order";
    String ACTIVE = "active";
    String DESCRIPTION = "description";
}
