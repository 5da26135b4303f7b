package com.solnemex.zhongyi.doctor.util;

import android.support.v4.content.FileProvider;

/**
 * Adds nothing to FileProvider; every behavior is inherited.
 */
public class DoctorFileProvider extends FileProvider {
    /**
     * Helper class to create content URIs for files in paths
     */

}
