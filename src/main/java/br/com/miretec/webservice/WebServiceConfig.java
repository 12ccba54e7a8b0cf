package br.com.miretec.webservice;

import br.com.miretec.webservice.appinfo.AppInfoProvider;
import br.com.miretec.webservice.authentication.AccountListener;
import br.com.miretec.webservice.authentication.ExternalTokenMigrationProvider;
import br.com.miretec.webservice.authentication.InvalidUserListener;
import br.com.miretec.webservice.logger.Logger;
import br.com.miretec.webservice.logger.LoggingInterceptorListener;
import br.com.miretec.webservice.toolkit.FingerprintProvider;

/**
 * Defines the configuration for all the layer.
 */
public final class WebServiceConfig {
    /**
     * Instances are immutable and are built only through Builder; no field is validated, so any of
     * them may be null.
     */
    private final String baseUrl;
    private final String accessKey;
    private final String secretKey;
    private final InvalidUserListener invalidUserListener;
    private final AccountListener accountListener;
    private final AppInfoProvider appInfoProvider;
    private final ExternalTokenMigrationProvider externalTokenMigrationProvider;
    private final Logger logger;
    private final FingerprintProvider fingerprintProvider;
    private final LoggingInterceptorListener onLoggingInterceptorListener;

    /**
     * The builder's interface return types form a chain, baseUrl, accessKey, secretKey,
     * invalidUserListener, appInfoProvider, fingerprintProvider, externalTokenMigrationProvider,
     * logger, onLoggingInterceptorListener and then build. Following the chain makes each step set
     * exactly one value in order.
     */
    public static Builder builder() {
        return new Builder();
    }

    private WebServiceConfig(
            String baseUrl,
            String accessKey,
            String secretKey,
            InvalidUserListener invalidUserListener,
            AccountListener accountListener,
            AppInfoProvider appInfoProvider,
            ExternalTokenMigrationProvider externalTokenMigrationProvider,
            Logger logger,
            FingerprintProvider fingerprintProvider,
            LoggingInterceptorListener onLoggingInterceptorListener
    ) {
        this.baseUrl = baseUrl;
        this.accessKey = accessKey;
        this.secretKey = secretKey;
        this.invalidUserListener = invalidUserListener;
        this.accountListener = accountListener;
        this.appInfoProvider = appInfoProvider;
        this.externalTokenMigrationProvider = externalTokenMigrationProvider;
        this.logger = logger;
        this.fingerprintProvider = fingerprintProvider;
        this.onLoggingInterceptorListener = onLoggingInterceptorListener;
    }

    /**
     * Used as the Retrofit base URL; Retrofit rejects a null URL and requires it to end with a
     * slash.
     */
    String baseUrl() {
        return baseUrl;
    }

    String accessKey() {
        return accessKey;
    }

    String secretKey() {
        return secretKey;
    }

    InvalidUserListener invalidUserListener() {
        return invalidUserListener;
    }

    AccountListener accountListener() {
        return accountListener;
    }

    /**
     * This is the only getter that is public, so code outside the package can read the app info
     * provider.
     */
    public AppInfoProvider appInfoProvider() {
        return appInfoProvider;
    }

    ExternalTokenMigrationProvider externalTokenMigrationProvider() {
        return externalTokenMigrationProvider;
    }

    Logger logger() {
        return logger;
    }

    FingerprintProvider fingerprintProvider() {
        return fingerprintProvider;
    }

    LoggingInterceptorListener onLoggingInterceptorListener() {
        return onLoggingInterceptorListener;
    }

    /**
     * Defines the parameters for creating new instances of this class. If the more complex option,
     * using the interfaces, is avoided, the builder can be used straightforward as concrete
     * implementation.
     */
    public static class Builder implements
            BaseUrlBuilder,
            AccessKeyBuilder,
            SecretKeyBuilder,
            InvalidUserListenerBuilder,
            AccountListenerBuilder,
            AppInfoProviderBuilder,
            ExternalTokenMigrationProviderBuilder,
            LoggerBuilder,
            Build,
            LoggingInterceptorBuilder,
            FingerprintProviderBuilder {

        private String baseUrl;
        private String accessKey;
        private String secretKey;
        private InvalidUserListener invalidUserListener;
        private AccountListener accountListener;
        private AppInfoProvider appInfoProvider;
        private ExternalTokenMigrationProvider externalTokenMigrationProvider;
        private Logger logger;
        private FingerprintProvider fingerprintProvider;
        private LoggingInterceptorListener onLoggingInterceptorListener;

        /**
         * Package-private, so callers outside the package must start from builder() and go through
         * the ordered interfaces.
         */
        Builder() {
            // limit visibility
        }

        @Override
        public AccessKeyBuilder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        @Override
        public SecretKeyBuilder accessKey(String accessKey) {
            this.accessKey = accessKey;
            return this;
        }

        @Override
        public InvalidUserListenerBuilder secretKey(String secretKey) {
            this.secretKey = secretKey;
            return this;
        }

        @Override
        public AppInfoProviderBuilder invalidUserListener(InvalidUserListener invalidUserListener) {
            this.invalidUserListener = invalidUserListener;
            return this;
        }

        /**
         * This returns the concrete Builder, so accountListener is never part of the interface
         * chain. It can only be set when the caller holds a Builder reference, and it may be
         * called at any point before build.
         */
        @Override
        public Builder accountListener(AccountListener accountListener) {
            this.accountListener = accountListener;
            return this;
        }

        @Override
        public FingerprintProviderBuilder appInfoProvider(AppInfoProvider appInfoProvider) {
            this.appInfoProvider = appInfoProvider;
            return this;
        }

        @Override
        public ExternalTokenMigrationProviderBuilder fingerprintProvider(FingerprintProvider fingerprintProvider) {
            this.fingerprintProvider = fingerprintProvider;
            return this;
        }

        @Override
        public LoggerBuilder externalTokenMigrationProvider(
                ExternalTokenMigrationProvider externalTokenMigrationProvider
        ) {
            this.externalTokenMigrationProvider = externalTokenMigrationProvider;
            return this;
        }

        @Override
        public LoggingInterceptorBuilder logger(Logger logger) {
            this.logger = logger;
            return this;
        }

        @Override
        public Build onLoggingInterceptorListener(LoggingInterceptorListener onLoggingInterceptorListener) {
            this.onLoggingInterceptorListener = onLoggingInterceptorListener;
            return this;
        }

        @Override
        public WebServiceConfig build() {
            return new WebServiceConfig(
                    baseUrl,
                    accessKey,
                    secretKey,
                    invalidUserListener,
                    accountListener,
                    appInfoProvider,
                    externalTokenMigrationProvider,
                    logger,
                    fingerprintProvider,
                    onLoggingInterceptorListener
            );
        }
    }

    /**
     * Final link of the chain; only onLoggingInterceptorListener returns this type.
     */
    public interface Build {
        WebServiceConfig build();
    }

    /**
     * Returns FingerprintProviderBuilder, so the fingerprint provider must be set next.
     */
    public interface AppInfoProviderBuilder {
        /**
         * Sets the application specific information sent along with the requests.
         *
         * <p>
         * Defaults to null.
         *
         * @param appInfoProvider The interface implementation for getting the application data.
         */
        FingerprintProviderBuilder appInfoProvider(AppInfoProvider appInfoProvider);
    }

    public interface InvalidUserListenerBuilder {
        /**
         * Sets the listener that is called if the endpoint indicates the requesting user is no
         * longer valid based on its authetication data.
         *
         * <p>
         * Defaults to null.
         *
         * @param invalidUserListener The implementation of the listener.
         */
        AppInfoProviderBuilder invalidUserListener(InvalidUserListener invalidUserListener);
    }

    public interface BaseUrlBuilder {
        /**
         * Sets the base URL used by all the module, and suffix by each API call.
         *
         * @param baseUrl Where all the API calls will be made. This is pre-pended on all calls by
         *                the library.
         */
        AccessKeyBuilder baseUrl(String baseUrl);
    }

    public interface AccessKeyBuilder {
        /**
         * Sets the application access key used by the credential interceptor.
         *
         * @param accessKey The application access key.
         */
        SecretKeyBuilder accessKey(String accessKey);
    }

    public interface SecretKeyBuilder {
        /**
         * Sets the secret key used by the credential interceptor.
         *
         * @param secretKey The secret key, used in conjunction with the access key.
         */
        InvalidUserListenerBuilder secretKey(String secretKey);
    }

    /**
     * Outside the chain returned by the other interfaces; it is reachable only when the caller
     * holds the concrete Builder.
     */
    public interface AccountListenerBuilder {
        /**
         * Sets the listener that is called when the user account has changed after a
         * re-authentication.
         *
         * <p>
         * Defaults to null.
         *
         * @param accountListener The implementation of the listener.
         */
        Builder accountListener(AccountListener accountListener);
    }

    /**
     * The same provider is passed to both the credential interceptor and the server error logger.
     */
    public interface FingerprintProviderBuilder {
        /**
         * Sets the fingerprint provider that is used to identify the application.
         *
         * @param fingerprintProvider the fingerprint provider that is used to identify the
         *                            application.
         */
        ExternalTokenMigrationProviderBuilder fingerprintProvider(
                FingerprintProvider fingerprintProvider
        );
    }

    public interface ExternalTokenMigrationProviderBuilder {
        /**
         * Sets the external tokens migration provider, used when creating the saved tokens.
         *
         * @param externalTokenMigrationProvider the external token migration provider.
         */
        LoggerBuilder externalTokenMigrationProvider(
                ExternalTokenMigrationProvider externalTokenMigrationProvider
        );
    }

    public interface LoggerBuilder {
        /**
         * Sets the logger implementation.
         *
         * @param logger the logger implementation.
         */
        LoggingInterceptorBuilder logger(Logger logger);
    }

    public interface LoggingInterceptorBuilder {
        /**
         * Sets the listener responsible for informing the new HTTP error.
         *
         * @param onLoggingInterceptorListener the listener implementation.
         */
        Build onLoggingInterceptorListener(LoggingInterceptorListener onLoggingInterceptorListener);
    }
}
