/* Joins to androidx.datastore (datastore-preferences-core, served on Maven Central) under the
 * short names the bundled DataStore code uses. wz0 is the preferences delegate (a = migrations,
 * b = scope, c = lock, d = the store once built), kl0/i6 produce the file and its okio path, r00 is
 * the okio storage, dq the no-op corruption handler, d an init task or an update transform, fr the
 * DataStore, rl0 the preferences wrapper around it, fq the DataStore interface (h = data,
 * a = updateData) and fp0 the stored Preferences (c = get). */
package unnamed

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Storage
import androidx.datastore.core.okio.OkioStorage
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath

class wz0(@JvmField val name: String) {
    @JvmField
    val a: Function1<Any?, Any?> = object : Function1<Any?, Any?> {
        override fun invoke(p1: Any?): Any? = emptyList<DataMigration<Preferences>>()
    }

    @JvmField
    val b: CoroutineScope = object : CoroutineScope {
        override val coroutineContext = Dispatchers.IO + SupervisorJob()
    }

    @JvmField
    val c = Any()

    @Volatile
    @JvmField
    var d: rl0? = null
}

class kl0(private val context: Context, private val delegate: wz0) : Function0<File> {
    override fun invoke() = File(context.applicationContext.filesDir, "datastore/${delegate.name}.preferences_pb")
}

class i6(private val file: Function0<File>, kind: Byte) : Function0<Path> {
    override fun invoke() = file().absoluteFile.toOkioPath()
}

class r00(path: i6) : Storage<Preferences> by OkioStorage(FileSystem.SYSTEM, PreferencesSerializer, producePath = path)

class dq(kind: Byte)

object ri {
    @JvmStatic
    fun <T> q(element: T): List<T> = listOf(element)
}

class d(@JvmField val payload: Any?, completion: Any?, @JvmField val kind: Byte) {
    @Suppress("UNCHECKED_CAST")
    val migrations: List<DataMigration<Preferences>>
        get() = payload as List<DataMigration<Preferences>>

    suspend fun transform(prefs: Preferences): Preferences = (payload as EditSettingsLambda).edit(prefs)
}

class fp0(@JvmField val prefs: Preferences) {
    fun <T> c(key: Preferences.Key<T>): T? = prefs[key]
}

typealias StoredPreferences = fp0

interface fq {
    fun h(): r10

    suspend fun a(transform: d): Any?
}

class fr(storage: Storage<Preferences>, initTasks: List<d>, corruptionHandler: dq, scope: CoroutineScope) : fq {
    private val store = DataStoreFactory.create(storage, null, initTasks.flatMap { it.migrations }, scope)

    override fun h(): r10 = object : r10 {
        override suspend fun b(collector: s10) = store.data.collect { collector.emit(fp0(it)) }
    }

    override suspend fun a(transform: d): Any? = store.updateData { transform.transform(it) }
}

class rl0(@JvmField val e: fq, kind: Byte) : fq by e

/* DataStore's internal read states, as the bundled adapter (DataStoreFlowAdapter kind 0) names
 * them; nothing here produces them. */
class DataState(@JvmField val data: Any?)

class FailedState(@JvmField val cause: Throwable)

class InitialState

class UninitializedState

class ClosedState
