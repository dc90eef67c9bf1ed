/*
 * The start on the stand-in phone: launches AndroidLauncher, keeps it running for the seconds given
 * in the system property "seconds", and prints once a second what the screen shows. Run through
 * surefire (see README), which gives it Robolectric; it is no test and `mvn test` leaves it out.
 */
package phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() {
        int seconds = Integer.parseInt(System.getProperty("seconds", "10"));
        Phone phone = new Phone();
        for (int second = 1; second <= seconds; second++) {
            phone.run(1);
            System.out.println("--- " + second + " s");
            phone.screen().forEach(System.out::println);
        }
    }
}
