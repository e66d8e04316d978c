/*
 * Groups unrelated helpers: two composables that scope a navigation destination's content to its
 * back stack entry, plain-text file read and write that log failures and return null or false, and
 * a flag supplier value. ProvideLocalOwners installs the entry as the view model store, lifecycle
 * and saved state owner and then calls ProvideSaveableState. That call keys saved UI state by an
 * id kept in a view model stored in that entry.
 */
package app.util3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.BackStackEntryIdViewModel
import androidx.navigation.internal.WeakReference
import androidx.savedstate.compose.LocalSavedStateRegistryOwner
import com.google.android.gms.internal.measurement.oc_2
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter

object FileUtils : FlagSupplier {

   /** Provides the back stack entry as view model store, lifecycle and saved state owner. */
   @Composable
   fun ProvideLocalOwners(
      entry: NavBackStackEntry,
      saveableStateHolder: SaveableStateHolder,
      content: @Composable () -> Unit,
   ) {
      CompositionLocalProvider(
         LocalViewModelStoreOwner provides entry,
         LocalLifecycleOwner provides entry,
         LocalSavedStateRegistryOwner provides entry,
      ) {
         ProvideSaveableState(saveableStateHolder, content)
      }
   }

   @Composable
   fun ProvideSaveableState(
      saveableStateHolder: SaveableStateHolder,
      content: @Composable () -> Unit,
   ) {
      // viewModel resolves against the LocalViewModelStoreOwner provided by the caller, so the
      // same BackStackEntryIdViewModel comes back for the entry on every recomposition, and the
      // factory runs only when none exists yet.
      val viewModel = viewModel<BackStackEntryIdViewModel> {
         BackStackEntryIdViewModel(createSavedStateHandle())
      }
      viewModel.saveableStateHolderRef = WeakReference(saveableStateHolder)
      // Keys the content's saveable state by the view model's id, so each back stack entry gets
      // its own slot in the shared holder.
      saveableStateHolder.SaveableStateProvider(viewModel.id, content)
   }

   /** Line-by-line read. */
   fun readFile(file: File): String? {
      var inputStream: FileInputStream? = null
      var streamReader: InputStreamReader? = null
      var bufferedReader: BufferedReader? = null
      return try {
         inputStream = FileInputStream(file)
         streamReader = InputStreamReader(inputStream)
         bufferedReader = BufferedReader(streamReader)
         val stringBuilder = StringBuilder()
         var line: String? = null
         // Lines are appended without their terminators, so a file holding "a\nb" comes back as
         // "ab".
         while (bufferedReader.readLine().also { line = it } != null) {
            stringBuilder.append(line)
         }
         return stringBuilder.toString()
      } catch (ex: Exception) {
         LogUtil.error("IterableUtilImpl", "Error while reading file: $file", ex)
         null
      } finally {
         IoUtil.closeQuietly(inputStream)
         IoUtil.closeQuietly(streamReader)
         IoUtil.closeQuietly(bufferedReader)
      }
   }

   fun writeFile(file: File, fileContents: String): Boolean {
      return try {
         // FileOutputStream creates the file or truncates an existing one; use closes the writer,
         // flushing it, even when write throws.
         val stream: OutputStream = FileOutputStream(file)
         val writer = OutputStreamWriter(stream)
         writer.use { it.write(fileContents) }
         true
      } catch (e: Exception) {
         LogUtil.error("IterableUtilImpl", "Error while writing to file: $file", e)
         false
      }
   }

   /**
    * Returns the supplied value narrowed to an Int with toInt().
    */
   override fun get(): Any? {
      val flags = FlagRegistry.flags
      return oc_2.b.get().k0().toInt()
   }
}
