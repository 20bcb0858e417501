/*
 * Lists the classes that sit directly in one package by walking every class-path root that holds
 * the package's directory, in place of ARouter's lookup on a device. Directory roots are read with
 * File.list and jar roots through their entries, and the names from all roots are merged into one
 * set.
 */
package com.telterex.dealer;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;

/**
 * The JVM host has no dex files for ARouter to scan for its generated route classes; this lists
 * the classes of the package from the class path instead, as the device's dex scan would.
 */
@Implements(value = ClassUtils.class, isInAndroidSdk = false)
public class ShadowARouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> classNames = new HashSet<>();
        // Dots become slashes because resources are looked up by path, e.g. "a.b.c" becomes
        // "a/b/c".
        String dir = packageName.replace('.', '/');
        Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader().getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                // list() gives null when the path is not a readable directory; that root is
                // skipped.
                String[] files = new File(url.getPath()).list();
                if (files == null) continue;
                for (String file : files) {
                    // The 6 characters cut are ".class", so "Foo.class" becomes packageName +
                    // ".Foo".
                    if (file.endsWith(".class")) classNames.add(packageName + "." + file.substring(0, file.length() - 6));
                }
            } else if ("jar".equals(url.getProtocol())) {
                Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    // The check for no further slash after "dir/" keeps classes of subpackages
                    // out.
                    if (name.startsWith(dir + "/") && name.endsWith(".class") && name.indexOf('/', dir.length() + 1) < 0) {
                        classNames.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            }
        }
        // Roots of any other protocol add nothing, and the set holds a class seen in two roots
        // only once.
        return classNames;
    }
}
