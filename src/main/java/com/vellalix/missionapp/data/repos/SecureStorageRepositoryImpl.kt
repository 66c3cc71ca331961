/*
 * Stores four string secrets (auth headers, token, email and API key) in a private
 * SharedPreferences file, each encrypted with AES-GCM under its own Android Keystore key alias.
 * saveSecret generates the alias's key, encrypts the UTF-8 bytes and writes the Base64 IV and
 * ciphertext under the two preference names listed in PrefKeys. loadSecret looks up the same
 * alias, rebuilds the GCM parameters from the stored IV and decrypts. A secret can only be read
 * after a save has created both the key and the preference entries; otherwise the getters return
 * "".
 */
package com.vellalix.missionapp.data.repos

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.nio.charset.Charset
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Singleton

@Singleton
class SecureStorageRepositoryImpl(context: Context) : SecureStorageRepository {
    /**
     * Ties each secret to a Keystore alias and to the preference names of its IV and its
     * ciphertext; these names must stay distinct across entries, or one secret's data would
     * overwrite another's.
     */
    private enum class PrefKeys(val alias: String, val ivKey: String, val encryptedKey: String) {
        AUTH_HEADER("authHeaderKey", "20000", "20001"),
        AUTH_TOKEN("authTokenKey", "200002", "20003"),
        AUTH_EMAIL("authEmailKey", "200004", "200005"),
        API_KEY("apiKey", "200006", "200007");
    }
    private val keyStore: KeyStore = KeyStore.getInstance(keyStoreProvider)
    private val keyGen: KeyGenerator = KeyGenerator.getInstance(
        KeyProperties.KEY_ALGORITHM_AES,
        keyStoreProvider
    )
    /**
     * Holds only IVs and ciphertext; the keys themselves stay inside the Keystore.
     */
    private val prefs = context.getSharedPreferences("app_shared_prefs_encrypted", Context.MODE_PRIVATE)

    override fun clearStorage() {
        // commit writes synchronously, but the Keystore keys are left in place, so a later load
        // finds the key, finds no IV and returns "".
        prefs.edit().clear().commit()
    }

    override fun saveHeaders(headers: String) {
        saveSecret(headers, PrefKeys.AUTH_HEADER)
    }

    override fun getHeaders(): String {
        return loadSecret(PrefKeys.AUTH_HEADER)
    }

    override fun saveToken(token: String) {
        saveSecret(token, PrefKeys.AUTH_TOKEN)
    }

    override fun getToken(): String {
        return loadSecret(PrefKeys.AUTH_TOKEN)
    }

    override fun saveEmail(email: String) {
        saveSecret(email, PrefKeys.AUTH_EMAIL)
    }

    override fun getEmail(): String {
        return loadSecret(PrefKeys.AUTH_EMAIL)
    }

    override fun saveAPIKey(apiKey: String) {
        saveSecret(apiKey, PrefKeys.API_KEY)
    }

    override fun getAPIKey(): String {
        return loadSecret(PrefKeys.API_KEY)
    }

    // A fresh key is generated for the alias on every save.
    private fun saveSecret(secret: String, prefKeys: PrefKeys) {
        // No IV is given to cipher.init, so the Keystore cipher picks a random one, which is read
        // back from cipher.iv and stored.
        val keyGenParameterSpec = KeyGenParameterSpec.Builder(
            prefKeys.alias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .build()

        // Generating under an existing alias replaces that key, so ciphertext written by an
        // earlier save can no longer be decrypted; the write below replaces it.
        keyGen.init(keyGenParameterSpec)
        keyGen.generateKey()

        val cipher = Cipher.getInstance(cipherTransform)
        cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(prefKeys))
        // IV and ciphertext go into one edit so they are stored as a pair; apply writes to disk
        // asynchronously.
        prefs.edit()
            .putString(prefKeys.ivKey, Base64.encodeToString(cipher.iv, Base64.DEFAULT))
            .putString(
                prefKeys.encryptedKey,
                Base64.encodeToString(cipher.doFinal(secret.toByteArray(charset)), Base64.DEFAULT)
            ).apply()
    }

    private fun loadSecret(prefKeys: PrefKeys): String {
        // No key under the alias means nothing was ever saved, so the result is "".
        val secretKey = getSecretKey(prefKeys) ?: return ""
        return Cipher.getInstance(cipherTransform).run {
            // A missing IV makes the let yield null, and the Elvis below turns that into "".
            prefs.getString(prefKeys.ivKey, null)?.let { iv ->
                init(
                    Cipher.DECRYPT_MODE,
                    secretKey,
                    GCMParameterSpec(128, Base64.decode(iv, Base64.DEFAULT))
                )
                // doFinal throws if the tag does not verify, for example after the key was
                // replaced, and nothing here catches it.
                doFinal(Base64.decode(prefs.getString(prefKeys.encryptedKey, ""), Base64.DEFAULT))
            }?.let { String(it, charset) }
        } ?: ""
    }

    private fun getSecretKey(prefKeys: PrefKeys): SecretKey? {
        // load(null) initialises the Keystore before it is read. getEntry returns null for an
        // unknown alias, and the nullable cast passes that null on to the caller.
        keyStore.load(null)
        return (keyStore.getEntry(prefKeys.alias, null) as KeyStore.SecretKeyEntry?)?.secretKey
    }

    companion object {
        /**
         * Resolves to "AES/GCM/NoPadding", the same transformation the generated keys are
         * restricted to.
         */
        private const val cipherTransform = "${KeyProperties.KEY_ALGORITHM_AES}/${KeyProperties.BLOCK_MODE_GCM}/${KeyProperties.ENCRYPTION_PADDING_NONE}"
        private val charset = Charset.forName("UTF-8")
        private const val keyStoreProvider = "AndroidKeyStore"
    }
}
