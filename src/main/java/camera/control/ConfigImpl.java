/*
 * Read-only config holder. Its nested builder collects options in a mutable set and builds a
 * ConfigImpl over an immutable form of them.
 */
package camera.control;

import app.camera.capture.ConfigBuilder;

import config.Config;
import config.ConfigHolder;
import config.ImmutableOptions;
import config.MutableConfig;
import config.MutableOptions;

public class ConfigImpl implements ConfigHolder {
	public final Config config;

	public ConfigImpl(Config config) {
		this.config = config;
	}
	
    @Override
	public final Config getConfig() { return this.config; }
    
    public static final class Builder implements ConfigBuilder<ConfigImpl> {
	   public final MutableOptions mergedOptions = MutableOptions.create();

		@Override
	    public final MutableConfig getMutableConfig() { throw null; }

		/**
		 * Creates an empty builder, passes it together with the source config to config.visit, and
		 * then returns it.
		 */
		public static Builder fromConfig(Config config) {
			final Builder builder;
			builder = new Builder();
			config.visit(new BuilderConfigPair(builder, config));
			return builder;
		}
	    
	    /**
	     * Each call wraps the result of ImmutableOptions.from for the current merged options.
	     */
	    public final ConfigImpl build() {
	      return new ConfigImpl(ImmutableOptions.from(this.mergedOptions));
	      }
    }
}
