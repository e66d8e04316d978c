// Stand-in for the Iterable Android SDK (com.iterable.iterableapi.IterablePushRegistration, obfuscated m_2): the
// registry does not serve it. execute would send the push registrations to the Iterable server; there is none to reach
// here and no push token is ever registered, so nothing is sent.
package com.iterable.iterableapi;

public class m_2 {
    public void execute(l... registrations) {
    }
}
