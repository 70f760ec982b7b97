/*
 * Packages the app's manifest and resources with aapt once before the tests run, then compares
 * aapt's dumps of that package against the build constants and every field of R's nested classes.
 */
package ru.fenvomex.fixfood;
import static org.junit.Assert.*;
import java.lang.reflect.Field;
import org.junit.*;
public class PackageTest {
    static String aapt(String args) throws Exception {
        // Arguments are split on single spaces, so no path may contain a space; stderr is merged
        // into the output.
        Process p = new ProcessBuilder(("aapt " + args).split(" ")).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        // A nonzero exit fails the test, showing aapt's output as the message.
        assertEquals(out, 0, p.waitFor());
        return out;
    }
    @BeforeClass
    public static void pack() throws Exception {
        aapt("package -f -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_");
    }
    @Test
    public void buildIdentity() throws Exception {
        assertTrue(aapt("dump badging target/app.ap_").startsWith(String.format("package: name='%s' versionCode='%d' versionName='%s' ", BuildConfig.APPLICATION_ID, BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME)));
    }
    @Test
    public void resourceIds() throws Exception {
        // Dots become underscores in both the dump and the expected line, so a resource named a.b
        // matches the R field a_b.
        String dump = aapt("dump resources target/app.ap_").replace('.', '_');
        for (Class<?> type : R.class.getDeclaredClasses())
            for (Field f : type.getFields())
                assertTrue(f.getName(), dump.contains(String.format("  resource 0x%x %s:%s/%s:", f.getInt(null), BuildConfig.APPLICATION_ID, type.getSimpleName(), f.getName()).replace('.', '_')));
    }
}
