/*
 * Carries the four collaborators that RapiddoWebService reads while it builds its client: app
 * info, token provider, token migration and logger. builder() returns a Builder whose stage
 * methods each store one value and return the same object, typed as the next stage interface. A
 * chain that starts with appInfoProvider is therefore led through rapiddoToken,
 * externalTokenMigrationProvider and logger before build is offered. None of the values are
 * checked for null.
 */
package br.com.miretec.webservice.rapiddo;

import br.com.miretec.webservice.appinfo.AppInfoProvider;
import br.com.miretec.webservice.authentication.ExternalTokenMigrationProvider;
import br.com.miretec.webservice.logger.Logger;

public final class RapiddoWebServiceConfig {

    private final AppInfoProvider appInfoProvider;

    private final ExternalTokenMigrationProvider externalTokenMigrationProvider;

    private final Logger logger;

    /**
     * Unlike the others this field is not final, but it is assigned only in the constructor.
     */
    private RapiddoTokenProvider rapiddoTokenProvider;

    /**
     * Private, so build() on the Builder is the only way to get an instance.
     */
    private RapiddoWebServiceConfig(
        final AppInfoProvider appInfoProvider,
        final ExternalTokenMigrationProvider externalTokenMigrationProvider,
        final Logger logger,
        final RapiddoTokenProvider rapiddoTokenProvider
    ) {
        this.appInfoProvider = appInfoProvider;
        this.externalTokenMigrationProvider = externalTokenMigrationProvider;
        this.logger = logger;
        this.rapiddoTokenProvider = rapiddoTokenProvider;
    }

    /**
     * Returns the concrete Builder, whose public methods can be called in any order, with build()
     * callable straight away. Only the values returned by the stage methods narrow the order.
     */
    public static RapiddoWebServiceConfig.Builder builder() {
        return new RapiddoWebServiceConfig.Builder();
    }

    public AppInfoProvider appInfoProvider() {
        return appInfoProvider;
    }

    public ExternalTokenMigrationProvider externalTokenMigrationProvider() {
        return externalTokenMigrationProvider;
    }

    public RapiddoTokenProvider rapiddoTokenProvider() {
        return rapiddoTokenProvider;
    }

    /**
     * Package-private: RapiddoWebService reads it and hands it to RapiddoAppInfoInterceptor.
     */
    Logger logger() {
        return logger;
    }

    /**
     * First stage. Its method returns the token-provider stage.
     */
    public interface AppInfoProviderBuilder {
        RapiddoWebServiceConfig.RapiddoTokenProviderBuilder appInfoProvider(final AppInfoProvider appInfoProvider);
    }

    public interface RapiddoTokenProviderBuilder {
        RapiddoWebServiceConfig.ExternalTokenMigrationProviderBuilder rapiddoToken(final RapiddoTokenProvider rapiddoTokenProvider);

    }

    public interface ExternalTokenMigrationProviderBuilder {
        RapiddoWebServiceConfig.LoggerBuilder externalTokenMigrationProvider(final ExternalTokenMigrationProvider externalTokenMigrationProvider);
    }

    public interface LoggerBuilder {
        RapiddoWebServiceConfig.Build logger(final Logger logger);
    }

    /**
     * Final stage, reached only through logger.
     */
    public interface Build {
        RapiddoWebServiceConfig build();
    }

    public static class Builder
        implements AppInfoProviderBuilder, Build, ExternalTokenMigrationProviderBuilder, LoggerBuilder, RapiddoTokenProviderBuilder {

        private AppInfoProvider appInfoProvider;

        private ExternalTokenMigrationProvider externalTokenMigrationProvider;

        private Logger logger;

        private RapiddoTokenProvider rapiddoTokenProvider;

        /**
         * Package-private, so code outside this package starts from builder().
         */
        Builder() {
        }

        @Override
        public RapiddoWebServiceConfig.RapiddoTokenProviderBuilder appInfoProvider(final AppInfoProvider appInfoProvider) {
            this.appInfoProvider = appInfoProvider;
            return this;
        }

        @Override
        public ExternalTokenMigrationProviderBuilder rapiddoToken(final RapiddoTokenProvider rapiddoTokenProvider) {
            this.rapiddoTokenProvider = rapiddoTokenProvider;
            return this;
        }

        @Override
        public RapiddoWebServiceConfig.LoggerBuilder externalTokenMigrationProvider(final ExternalTokenMigrationProvider externalTokenMigrationProvider) {
            this.externalTokenMigrationProvider = externalTokenMigrationProvider;
            return this;
        }

        @Override
        public RapiddoWebServiceConfig.Build logger(final Logger logger) {
            this.logger = logger;
            return this;
        }

        @Override
        public RapiddoWebServiceConfig build() {
            // A field whose stage was skipped goes in as null.
            return new RapiddoWebServiceConfig(appInfoProvider, externalTokenMigrationProvider, logger, rapiddoTokenProvider);
        }
    }

}
