// Adapter: t8.r_2 is the class of the default androidx.media3.session.MediaController.Listener
// (media3-session) that MediaController.Builder uses when none is set: it overrides nothing.
package t8

import androidx.media3.session.MediaController

class r_2 : MediaController.Listener
