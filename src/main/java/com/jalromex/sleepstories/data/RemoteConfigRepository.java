/*
 * Wraps another RemoteConfigDataSource and forwards every call to it. The enum-keyed boolean and
 * string reads pass key.getKey() to the string-keyed methods. It adds getABTestGroup, which joins
 * the three upsell group values into one space-separated label.
 */
package com.jalromex.sleepstories.data;

import com.jalromex.sleepstories.data.model.RemoteConfigMapping;

public class RemoteConfigRepository implements RemoteConfigDataSource {
    private RemoteConfigDataSource dataSource;

    public RemoteConfigRepository(RemoteConfigDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void downloadConfig() {
        this.dataSource.downloadConfig();
    }

    @Override
    public boolean getBoolean(String key) {
        return this.dataSource.getBoolean(key);

    }

    /**
     * Nulls become empty strings, and the groups are joined by single spaces with an empty second
     * group skipped, then trimmed. For example, "A", null, "C" gives "A " + "C" = "A C".
     */
    public String getABTestGroup() {
        String group1 = getString(RemoteConfigMapping.UPSELL_GROUP_1);
        String group2 = getString(RemoteConfigMapping.UPSELL_GROUP_2);
        String group3 = getString(RemoteConfigMapping.UPSELL_GROUP_3);

        if (group1 == null) {
            group1 = "";
        }

        if (group2 == null) {
            group2 = "";
        }

        if (group3 == null) {
            group3 = "";
        }

        String group = "";

        group += group1 + " ";

        if (!group2.isEmpty()) {
            group += group2 + " ";
        }

        group += group3;
        // Removes the leading or trailing space left when the first or third group is empty.
        group = group.trim();

        return group;
    }

    @Override
    public long getLong(RemoteConfigMapping key) {
        return this.dataSource.getLong(key);
    }

    @Override
    public String getString(String key) {
        return this.dataSource.getString(key);
    }

    @Override
    public boolean isLoading() {
        return this.dataSource.isLoading();
    }

    @Override
    public boolean getBoolean(RemoteConfigMapping key) {
        return this.dataSource.getBoolean(key.getKey());
    }

    @Override
    public String getString(RemoteConfigMapping key) {
        return this.dataSource.getString(key.getKey());
    }

}
