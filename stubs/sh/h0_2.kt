// Adapter: sh.h0_2 stands for Firebase Cloud Messaging's RemoteMessage (the stand-in in
// com.google.firebase.messaging): the message handed to FirebaseMessagingService.d.
package sh

typealias h0_2 = com.google.firebase.messaging.RemoteMessage
