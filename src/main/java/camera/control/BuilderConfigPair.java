/*
 * Immutable pair holding a config builder and the config handed to its visit.
 */
package camera.control;

import config.Config;

public final class BuilderConfigPair { public BuilderConfigPair(ConfigImpl.Builder builder, Config config) { this.builder = builder; this.config = config; } public final ConfigImpl.Builder builder; public final Config config; }
