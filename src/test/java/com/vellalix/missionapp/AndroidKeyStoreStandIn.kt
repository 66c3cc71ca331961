/*
 * Registers an in-memory JCA provider under the Android Keystore name for tests under Robolectric.
 * Generator reads the alias from the spec it is initialized with, and generateKey makes a 256-bit
 * AES key with SunJCE and stores it under that alias in the shared keys map. Store reads, lists
 * and deletes entries of that same map. onSetupApplicationState adds the provider once per JVM and
 * empties the map before each test application.
 */
package com.vellalix.missionapp

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Stand-in for the device's Android Keystore, which Robolectric lacks: an in-memory JCA provider
 * named "AndroidKeyStore" whose AES key generator stores each key under the alias of its
 * KeyGenParameterSpec. Installed before each test application starts.
 */
class AndroidKeyStoreStandIn : TestEnvironmentLifecyclePlugin {

    /**
     * Each test starts on a device whose keystore is empty.
     */
    override fun onSetupApplicationState() {
        // The provider list lives for the whole JVM, so the provider is added only when absent,
        // while the keys are cleared on every setup.
        if (Security.getProvider(NAME) == null) Security.addProvider(KeyStoreProvider())
        keys.clear()
    }

    class KeyStoreProvider : Provider(NAME, "1.0", "in-memory Android Keystore") {
        init {
            put("KeyStore.$NAME", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }
    }

    class Generator : KeyGeneratorSpi() {
        private var alias: String? = null

        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Read by reflection, so any spec with a getKeystoreAlias method works. A spec without
            // it throws NoSuchMethodException.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
        }

        /**
         * Without a spec there is no alias to store the key under, so init without parameters is
         * refused, and the key-size form forwards here.
         */
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")

        override fun engineInit(keysize: Int, random: SecureRandom?) = engineInit(random)

        /**
         * alias!! throws when generateKey runs before an init with a spec.
         */
        override fun engineGenerateKey(): SecretKey =
                KeyGenerator.getInstance("AES", "SunJCE").apply { init(256) }.generateKey()
                        .also { keys[alias!!] = it }
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?) =
                keys[alias]?.let { KeyStore.SecretKeyEntry(it) }
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases() = Collections.enumeration(keys.keys.toList())
        override fun engineSize() = keys.size
        /**
         * Entries exist only in the map, so loading does nothing; KeyStore still needs this call
         * before its other methods work.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) =
                throw UnsupportedOperationException()
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
                throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineStore(stream: OutputStream, password: CharArray?) = throw UnsupportedOperationException()
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        /**
         * Shared by every Generator and Store instance, so a key generated through one is visible
         * to the keystore. The map is synchronized for access from more than one thread.
         */
        private val keys = Collections.synchronizedMap(HashMap<String, SecretKey>())
    }
}
