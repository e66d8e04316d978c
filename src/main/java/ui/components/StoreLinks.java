/*
 * Constants set once when the class loads: store-page and subscription-page URIs for two app
 * stores, an AWS SDK region, and nine integer ids that d_2.j turns into a list.
 */
package ui.components;

import android.net.Uri;

import com.amazonaws.regions.Regions;

import java.util.List;

import q6.d_2;

public final class StoreLinks
{
    public static final Uri amazonStoreUri;
    public static final Uri amazonSubscriptionsUri;
    public static final Regions awsRegion;
    public static final List<Integer> iconIds;
    public static final Uri playStoreUri;
    public static final Uri playSubscriptionsUri;
    
    static {
        // Fixed at EU_WEST_1, so every reader gets this one region.
        awsRegion = Regions.EU_WEST_1;
        playSubscriptionsUri = Uri.parse("http://play.google.com/store/account/subscriptions?package=com.example.app");
        playStoreUri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.app");
        amazonStoreUri = Uri.parse("amzn://apps/android?p=com.example.app");
        amazonSubscriptionsUri = Uri.parse("https://www.amazon.com/gp/mas/your-account/myapps/yoursubscriptions/");
        iconIds = d_2.j(new Integer[] { 2131231634, 2131231635, 2131231636, 2131231637, 2131231638, 2131231639, 2131231640, 2131231641, 2131231642 });
    }
}
