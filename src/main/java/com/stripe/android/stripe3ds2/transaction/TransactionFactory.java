/*
 * Creates Transaction objects. Default holds the collaborators supplied at construction plus two
 * it builds itself. Each create call adds the per-transaction inputs and a freshly generated key
 * pair, then passes everything to a new StripeTransaction. A second constructor takes a bit mask,
 * so callers can leave out the logger, JWS validator and challenge status receiver provider and
 * get a default for each set bit.
 */
package com.stripe.android.stripe3ds2.transaction;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.stripe.android.stripe3ds2.init.ui.StripeUiCustomization;
import com.stripe.android.stripe3ds2.observability.ErrorReporter;
import com.stripe.android.stripe3ds2.security.EphemeralKeyPairGenerator;
import com.stripe.android.stripe3ds2.security.MessageTransformerFactory;
import com.stripe.android.stripe3ds2.views.Brand;

import java.security.KeyPair;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.List;

/**
 * {@link TransactionFactory} manages the creation of transactions
 */
public interface TransactionFactory {

    Transaction create(String directoryServerId, List<? extends X509Certificate> rootCerts,
                       PublicKey directoryServerPublicKey, String messageVersion, SdkTransactionId sdkTransactionId,
                       StripeUiCustomization customization, boolean enableLogging, Brand brand);

    /**
     * Shares one set of collaborators across every transaction it creates; only the key pair and
     * the message transformer are made per call.
     */
    final class Default implements com.stripe.android.stripe3ds2.transaction.TransactionFactory {
        private final AuthenticationRequestParametersFactory areqParamsFactory;
        private final EphemeralKeyPairGenerator ephemeralKeyPairGenerator;
        private final MessageVersionRegistry messageVersionRegistry;
        private final String sdkReferenceNumber;
        private final ErrorReporter errorReporter;
        private final Logger logger;
        private final JwsValidator jwsValidator;
        private final ChallengeStatusReceiverProvider challengeStatusReceiverProvider;
        /**
         * Built in the constructor rather than injected, so all transactions from one factory
         * share this instance.
         */
        private final ProtocolErrorEventFactory protocolErrorEventFactory;
        /**
         * Created with the same errorReporter given to the constructor; it makes a new transformer
         * on each create call from the enableLogging flag.
         */
        private final MessageTransformerFactory messageTransformerFactory;

        /**
         * Every argument is checked through Intrinsics, which throws at once on null, so a factory
         * is never built with a missing collaborator.
         */
        public Default(AuthenticationRequestParametersFactory areqParamsFactory, EphemeralKeyPairGenerator ephemeralKeyPairGenerator, MessageVersionRegistry messageVersionRegistry,
                       String sdkReferenceNumber, ErrorReporter errorReporter, Logger logger,
                       JwsValidator jwsValidator, ChallengeStatusReceiverProvider challengeStatusReceiverProvider) {
            super();
            Intrinsics.checkNotNullParameter(areqParamsFactory, "areqParamsFactory");
            Intrinsics.checkNotNullParameter(ephemeralKeyPairGenerator, "ephemeralKeyPairGenerator");
            Intrinsics.checkNotNullParameter(messageVersionRegistry, "messageVersionRegistry");
            Intrinsics.checkNotNullParameter(sdkReferenceNumber, "sdkReferenceNumber");
            Intrinsics.checkNotNullParameter(errorReporter, "errorReporter");
            Intrinsics.checkNotNullParameter(logger, "logger");
            Intrinsics.checkNotNullParameter(jwsValidator, "jwsValidator");
            Intrinsics.checkNotNullParameter(challengeStatusReceiverProvider, "challengeStatusReceiverProvider");
            this.areqParamsFactory = areqParamsFactory;
            this.ephemeralKeyPairGenerator = ephemeralKeyPairGenerator;
            this.messageVersionRegistry = messageVersionRegistry;
            this.sdkReferenceNumber = sdkReferenceNumber;
            this.errorReporter = errorReporter;
            this.logger = logger;
            this.jwsValidator = jwsValidator;
            this.challengeStatusReceiverProvider = challengeStatusReceiverProvider;
            // These two are built after the checks, so MessageTransformerFactory always receives a
            // non-null errorReporter.
            this.protocolErrorEventFactory = new ProtocolErrorEventFactory();
            this.messageTransformerFactory = new MessageTransformerFactory(errorReporter);
        }

        @Override
        public Transaction create(String directoryServerId, List<? extends X509Certificate> rootCerts,
                                  PublicKey directoryServerPublicKey, String messageVersion, SdkTransactionId sdkTransactionId,
                                  StripeUiCustomization customization, boolean enableLogging, Brand brand) {
            // messageVersion and customization are not checked and can reach StripeTransaction as
            // null.
            Intrinsics.checkNotNullParameter(directoryServerId, "directoryServerId");
            Intrinsics.checkNotNullParameter(rootCerts, "rootCerts");
            Intrinsics.checkNotNullParameter(directoryServerPublicKey, "directoryServerPublicKey");
            Intrinsics.checkNotNullParameter(sdkTransactionId, "sdkTransactionId");
            Intrinsics.checkNotNullParameter(brand, "brand");
            // The key pair is generated on every call rather than stored, so each transaction gets
            // its own result from generate().
            KeyPair acsEphemeralKeyPair = this.ephemeralKeyPairGenerator.generate();
            // enableLogging is used twice, passed to the transaction and used to create the
            // message transformer; the factory-level errorReporter goes in last.
            return new StripeTransaction(this.areqParamsFactory, this.challengeStatusReceiverProvider, this.messageVersionRegistry, this.sdkReferenceNumber, this.jwsValidator, this.protocolErrorEventFactory, directoryServerId, directoryServerPublicKey, messageVersion, sdkTransactionId, acsEphemeralKeyPair, enableLogging, rootCerts, this.messageTransformerFactory.create(enableLogging), customization, this.logger, errorReporter);
        }

        // Bits 5, 6 and 7 of the mask select the default logger, validator and provider.
        public Default(AuthenticationRequestParametersFactory areqParamsFactory, EphemeralKeyPairGenerator ephemeralKeyPairGenerator, MessageVersionRegistry messageVersionRegistry, String sdkReferenceNumber, ErrorReporter errorReporter, Logger logger, JwsValidator jwsValidator, ChallengeStatusReceiverProvider challengeStatusReceiverProvider, int mask, DefaultConstructorMarker marker) {
            // Worked example: mask 96 is 32 plus 64, so a no-op logger and a new
            // JwsValidator.Default built with errorReporter replace the given ones, while the
            // given provider is kept. A parameter whose bit is set may be passed as null, since
            // only the chosen value reaches the null checks. Bits below 32 change nothing here.
            this(areqParamsFactory, ephemeralKeyPairGenerator, messageVersionRegistry, sdkReferenceNumber, errorReporter,
                    (mask & 32) != 0 ? Logger.Companion.noop$3ds2sdk_release() : logger,
                    (mask & 64) != 0 ? new JwsValidator.Default(errorReporter) : jwsValidator,
                    (mask & 128) != 0 ? ChallengeStatusReceiverProvider.Default.INSTANCE : challengeStatusReceiverProvider);
        }
    }
}
