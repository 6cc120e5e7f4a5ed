// Stand-in for the Cocoa-Java bridge's NSPathUtilities, handed on to the JDK.
package com.apple.cocoa.foundation;

import java.nio.file.Path;

/**
 * Offers only lastPathComponent, unlike the bridge class, which also joins paths and reads
 * extensions.
 */
public class NSPathUtilities
{
    public static String lastPathComponent(String path)
    {
        Path name = Path.of(path).getFileName();
        return name == null ? path : name.toString();
    }
}
