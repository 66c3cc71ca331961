/*
 * Collects recent warning-level logcat output with version and pilot details and exposes it as a
 * file URI. getLogDataAsUri drives the flow: on subscription it either shows a rationale or goes
 * straight to the permission request, and once storage permissions are granted the log text is
 * emitted and then written to a file in public Downloads. A denied request completes the stream
 * without any value, so no file is written.
 */
package com.vellalix.missionapp

import android.net.Uri
import android.os.Environment

import com.vellalix.missionapp.domain.usecases.LoginUseCase

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.subjects.BehaviorSubject

import java.io.BufferedReader
import java.io.File
import java.io.FileWriter
import java.io.InputStreamReader

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LogProvider @Inject constructor(
        private val versionInfo: VersionInfo,
        private val loginUseCase: LoginUseCase
) {

    private val logFileName: String = "AndroidLog.txt"

    fun getLogDataAsUri(permissionProvider: PermissionProvider): Observable<Uri> {
        return generateObservable(permissionProvider).map {
            asFileUri(it)
        }
    }

    fun requestPermissions(permissionProvider: PermissionProvider, callback: (granted: Boolean) -> Unit) {
        permissionProvider.requestPermissions(
                PermissionsEnum.LOG_PROVIDER_PERMISSIONS,
                callback
        )
    }

    /**
     * The block runs on each subscription, so every subscriber triggers its own permission round
     * and log capture.
     */
    private fun generateObservable(permissionProvider: PermissionProvider): Observable<String> =
            BehaviorSubject.create<String> { subject ->
                if (shouldShowRequestPermissionRationale(permissionProvider)) {
                    showRationale(permissionProvider, subject)
                } else {
                    requestPermissions(permissionProvider, subject)
                }
            }

    private fun showRationale(permissionProvider: PermissionProvider, subject: ObservableEmitter<String>) {
        permissionProvider.showLogPermissionsRationale({
            requestPermissions(permissionProvider, subject)
        }, {})
    }

    private fun shouldShowRequestPermissionRationale(permissionProvider: PermissionProvider): Boolean {
        // True when any log permission is not yet held; then the rationale is shown before asking.
        return permissionProvider.hasPermissions(PermissionsEnum.LOG_PROVIDER_PERMISSIONS).any { !it }
    }

    private fun requestPermissions(permissionProvider: PermissionProvider, subject: ObservableEmitter<String>) {
        permissionProvider.requestPermissions(
                PermissionsEnum.LOG_PROVIDER_PERMISSIONS,
                { granted ->
                    if (granted) {
                        val logData = getLogCatData()
                        subject.onNext(logData)
                    }
                    // Completes whether or not permission was granted, emitting the log text only
                    // on grant.
                    subject.onComplete()
                }
        )
    }

    private fun asFileUri(contents: String): Uri {
        val outputFile = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                logFileName
        )

        // FileWriter truncates, so each export replaces the earlier AndroidLog.txt.
        FileWriter(outputFile).use { it.write(contents) }

        return Uri.parse("file://$outputFile")
    }

    fun getLogCatData(): String {
        val sb = StringBuilder()

        val ls = System.getProperty("line.separator")

        sb.append(versionInfo.longInfo + ls)

        sb.append("Pilot id: " + loginUseCase.pilotEmail() + ls)

        // "-d" dumps the current buffer and exits, and "*:W" keeps only warnings and above from
        // every tag, so reading ends at the dump's end.
        val process = Runtime.getRuntime().exec(arrayOf("logcat", "-d", "*:W"))
        val bufferedReader = BufferedReader(
                InputStreamReader(process.inputStream), 4 * 1024)

        // Reads synchronously until the process output closes, so the caller's thread blocks for
        // the whole dump.
        bufferedReader.forEachLine { line ->
            sb.append(line).append(ls)
        }

        return sb.toString()
    }

}
