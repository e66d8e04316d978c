package cloud

import com.amazonaws.regions.Regions
import ui.components.StoreLinks

/**
 * The AWS settings the Kinesis recorder reads; the region is the app's one AWS region.
 */
object AwsConfig {
    @JvmField
    val region: Regions = StoreLinks.awsRegion
}
