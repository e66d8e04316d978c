/*
 * Serves two roles chosen by variant. Variant 0 is the first function of
 * ConverterRegistry.subscriptionValidationCodec and turns a Hyphens into an Int. Any other variant
 * builds a KinesisApiImpl from a Koin scope.
 */
package app.codec

import android.content.Context
import analytics.KinesisApiImpl
import app.util.pool.ContextProvider
import androidx.compose.runtime.saveable.SaverScope
import cloud.AwsConfig
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisFirehoseRecorder
import com.jalromex.sleepstories.R
import androidx.compose.ui.text.style.Hyphens
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class KinesisRecorderFactory(
  @JvmField public val variant: Int
) : (Any?, Any?) -> Any? {
  /**
   * Variant 0 only checks the context type and returns the Hyphens's raw value. Other variants build
   * the recorder.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? = when (variant) {
    0 -> {
      p1 as SaverScope
      (p2 as Hyphens).hashCode()
    }
    else -> {
      val scope = p1 as Scope
      val params = p2 as ParametersHolder
      val appcontext: Context = ContextProvider.provide(scope)
      // The recorder keeps its records in the app-private directory named kinesis, which getDir
      // creates if missing, and gets credentials from a Cognito provider built from the identity
      // pool string resource; both of them use AwsConfig.region.
      KinesisApiImpl(
        appcontext,
        KinesisFirehoseRecorder(appcontext.getDir("kinesis", Context.MODE_PRIVATE), AwsConfig.region, CognitoCachingCredentialsProvider(appcontext, appcontext.getString(R.string.kinesis_identity_pool), AwsConfig.region))
      )
    }
  }
}
