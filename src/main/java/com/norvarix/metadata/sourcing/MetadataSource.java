/*
 * Minimal contract shared by every metadata source: each one reports a filesystem Path.
 */
package com.norvarix.metadata.sourcing;

import java.nio.file.Path;

public interface MetadataSource {
    Path path();
}
