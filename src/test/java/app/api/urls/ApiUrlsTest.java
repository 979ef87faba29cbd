/*
 * Checks that setting the H5 base URL changes only what getBaseH5Url returns. The privacy and
 * shake-rule URLs stay built from the starting base, and the backend base URL keeps its fixed
 * value. The starting base is read per test instance and restored after each test.
 */
package app.api.urls;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class ApiUrlsTest {
    private final String startBase = ApiUrls.INSTANCE.getBaseH5Url();

    @After
    public void restoreBase() {
        ApiUrls.INSTANCE.setBaseH5Url(startBase);
    }

    @Test
    public void setBaseH5UrlChangesTheBaseButNotTheDerivedUrls() {
        String privacy = ApiUrls.INSTANCE.getPrivacy();
        ApiUrls.INSTANCE.setBaseH5Url("http://127.0.0.1:1/");

        assertEquals("http://127.0.0.1:1/", ApiUrls.INSTANCE.getBaseH5Url());
        assertEquals(privacy, ApiUrls.INSTANCE.getPrivacy());
        assertEquals(startBase + "webapp/privacy", ApiUrls.INSTANCE.getPrivacy());
        assertEquals(startBase + "webapp/shake", ApiUrls.INSTANCE.getShake_rule());
        assertEquals("https://backend.example/", ApiUrls.INSTANCE.getBaseUrl());
    }
}
