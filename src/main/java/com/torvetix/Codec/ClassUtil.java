/*
 * Finds the classes in the same package as the given type that are assignable to it, by scanning
 * every class loader resource for that package path, whether it is a directory or a jar.
 * Subpackages are not searched and the type itself is left out. Any failure is logged, and the
 * list found so far is returned.
 */
package com.torvetix.Codec;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ClassUtil {
    //获取接口所在包中实现该接口的所有类(目录或jar包)
    public static ArrayList<Class> getAllClassByInterface(Class c) {
        ArrayList<Class> result = new ArrayList<>();
        String packageName = c.getPackage().getName();
        String path = packageName.replace('.', '/');
        try {
            Enumeration<URL> urls = c.getClassLoader().getResources(path);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                List<String> names = new ArrayList<>();
                if ("jar".equals(url.getProtocol())) {
                    Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        // Keeps only entries directly under the package: for path a/b the entry
                        // a/b/X.class gives X.class, while a/b/c/Y.class is skipped because
                        // another slash follows.
                        if (name.startsWith(path + "/") && name.indexOf('/', path.length() + 1) < 0) {
                            names.add(name.substring(path.length() + 1));
                        }
                    }
                } else {
                    // Any non-jar URL is treated as a directory, and only its direct children are
                    // listed, so subdirectories are just names that fail the .class test.
                    names.addAll(Arrays.asList(new File(url.toURI()).list()));
                }
                for (String name : names) {
                    if (name.endsWith(".class")) {
                        // Strips the six-character .class suffix. Loading with initialize set to
                        // false keeps static initializers from running while the class is only
                        // being tested.
                        Class classz = Class.forName(packageName + "." + name.substring(0, name.length() - 6), false, c.getClassLoader());
                        if (c.isAssignableFrom(classz) && !c.equals(classz)) {
                            result.add(classz);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.getLogger(ClassUtil.class.getName()).log(Level.SEVERE, null, e);
        }
        return result;
    }
}
