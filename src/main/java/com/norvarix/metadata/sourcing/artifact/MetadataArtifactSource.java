/*
 * Marker subtype of MetadataSource that adds no members; the jar and zip source records implement
 * it.
 */
package com.norvarix.metadata.sourcing.artifact;

import com.norvarix.metadata.sourcing.MetadataSource;

public interface MetadataArtifactSource extends MetadataSource {
}
