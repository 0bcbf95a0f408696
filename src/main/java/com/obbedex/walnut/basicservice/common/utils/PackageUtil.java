/*
 * Lists a package's classes by asking the class loader for every resource matching the package
 * path. It then walks directories recursively or scans jar entries, loading each .class by name
 * into one set.
 */
package com.obbedex.walnut.basicservice.common.utils;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Finds the classes of a package on the class path.
 */
public class PackageUtil {

    /**
     * The classes of the package and its sub packages, from directories and jars; the context
     * class loader is used when none is given.
     */
    public static Set<Class<?>> getPackageClasses(String packageName, ClassLoader classLoader) {
        ClassLoader loader = classLoader != null ? classLoader : Thread.currentThread().getContextClassLoader();
        // For example, com.a.b becomes com/a/b, the form resource paths use.
        String path = packageName.replace('.', '/');
        Set<Class<?>> classes = new HashSet<Class<?>>();
        try {
            Enumeration<URL> urls = loader.getResources(path);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    // File URLs are percent-encoded, so a directory with a space arrives as %20
                    // and must be decoded before use.
                    addClasses(new File(URLDecoder.decode(url.getFile(), "UTF-8")), packageName, loader, classes);
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements();) {
                        String name = entries.nextElement().getName();
                        // Every entry of the jar is checked. The trailing slash keeps com/ab out
                        // of a search for com/a, and nested classes such as B$1 are included.
                        if (name.startsWith(path + "/") && name.endsWith(".class")) {
                            // Dropping the 6 characters of .class turns com/a/B.class into the
                            // name com.a.B.
                            classes.add(loader.loadClass(name.substring(0, name.length() - 6).replace('/', '.')));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A single class that fails to load aborts the whole listing.
            throw new IllegalStateException("Can't list the classes of " + packageName, e);
        }
        return classes;
    }

    private static void addClasses(File dir, String packageName, ClassLoader loader, Set<Class<?>> classes) throws ClassNotFoundException {
        File[] files = dir.listFiles();
        // listFiles gives null for a non-directory or on an I/O error.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                addClasses(file, packageName + "." + file.getName(), loader, classes);
            } else if (file.getName().endsWith(".class")) {
                classes.add(loader.loadClass(packageName + "." + file.getName().substring(0, file.getName().length() - 6)));
            }
        }
    }
}
