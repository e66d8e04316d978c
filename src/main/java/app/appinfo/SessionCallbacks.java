/*
 * Lets callers check whether it is active, and start or stop it.
 */
package app.appinfo;

public interface SessionCallbacks {
   boolean isActive();

   void start();

   void stop();
}
