// Stands for Mixpanel's MixpanelAPI (not served) under the obfuscated name another older version imports:
// i() = getPeople, whose a() = getPushRegistrationId and b(token) = setPushRegistrationId. The stand-in
// com.mixpanel.android.mpmetrics.p (the loggers' name for it) extends it; all is kept in memory.
package b.e.a.b;

public class E {

    private final People people = createPeople();

    protected People createPeople() {
        return new People();
    }

    public People i() {
        return people;
    }

    public static class People {
        private String pushRegistrationId;

        public synchronized String a() {
            return pushRegistrationId;
        }

        public synchronized void b(String token) {
            pushRegistrationId = token;
        }
    }
}
