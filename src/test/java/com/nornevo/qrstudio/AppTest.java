/*
 * Robolectric tests check that the app the test host loads matches its generated constants: the
 * package manager reports BuildConfig's version name and the app theme, and every R id maps back
 * to a resource entry of the same name.
 */
package com.nornevo.qrstudio;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.PackageInfo;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The host loads the packed app: its manifest is BuildConfig's and its ids are R's.
@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void hostLoadsTheAppAsBuildConfigDescribesIt() throws Exception {
    // Flags 0 request no extra detail; an unknown package id throws and fails the test.
    PackageInfo info = context.getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    assertEquals(R.style.AppTheme, info.applicationInfo.theme);
  }

  @Test
  public void everyIdInRNamesItsResource() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        String name = field.getName();
        // Style names keep their dots while R field names use underscores, so the field name is
        // mapped back: Theme_Dark becomes Theme.Dark.
        if (type == R.style.class) name = name.replace('_', '.');
        // Each field is a static int id, so getInt reads it without an instance.
        assertEquals(name, context.getResources().getResourceEntryName(field.getInt(null)));
      }
    }
  }
}
