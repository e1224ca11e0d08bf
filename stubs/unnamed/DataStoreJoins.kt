/* Joins to androidx.datastore (datastore-preferences-core, served on Maven Central) as the bundled
 * DataStore code calls it: PreferenceDataStoreDelegate holds a = migrations, b = scope, c = lock
 * and d = the store once built; PreferencesFileProducer and OkioPathProducer produce the file and
 * its okio path; DataStoreTask is an init task or an update transform; DataStore is the interface
 * (h = data, a = updateData), DataStoreImpl its implementation and PreferenceDataStore the
 * preferences wrapper around it; StoredPreferences holds the stored Preferences (c = get). */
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

class PreferenceDataStoreDelegate(@JvmField val name: String) {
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
    var d: PreferenceDataStore? = null
}

class PreferencesFileProducer(private val context: Context, private val delegate: PreferenceDataStoreDelegate) :
    Function0<File> {
    override fun invoke() = File(context.applicationContext.filesDir, "datastore/${delegate.name}.preferences_pb")
}

class OkioPathProducer(private val file: Function0<File>, kind: Byte) : Function0<Path> {
    override fun invoke() = file().absoluteFile.toOkioPath()
}

class PreferencesStorage(path: OkioPathProducer) :
    Storage<Preferences> by OkioStorage(FileSystem.SYSTEM, PreferencesSerializer, producePath = path)

class NoOpCorruptionHandler(kind: Byte)

class DataStoreTask(@JvmField val payload: Any?, completion: Any?, @JvmField val kind: Byte) {
    @Suppress("UNCHECKED_CAST")
    val migrations: List<DataMigration<Preferences>>
        get() = payload as List<DataMigration<Preferences>>

    suspend fun transform(prefs: Preferences): Preferences = (payload as EditSettingsLambda).edit(prefs)
}

class StoredPreferences(@JvmField val prefs: Preferences) {
    fun <T> c(key: Preferences.Key<T>): T? = prefs[key]
}

interface DataStore {
    fun h(): CollectableFlow

    suspend fun a(transform: DataStoreTask): Any?
}

class DataStoreImpl(
    storage: Storage<Preferences>,
    initTasks: List<DataStoreTask>,
    corruptionHandler: NoOpCorruptionHandler,
    scope: CoroutineScope
) : DataStore {
    private val store = DataStoreFactory.create(storage, null, initTasks.flatMap { it.migrations }, scope)

    override fun h(): CollectableFlow = object : CollectableFlow {
        override suspend fun b(collector: FlowEmitter) = store.data.collect { collector.emit(StoredPreferences(it)) }
    }

    override suspend fun a(transform: DataStoreTask): Any? = store.updateData { transform.transform(it) }
}

class PreferenceDataStore(@JvmField val e: DataStore, kind: Byte) : DataStore by e

/* DataStore's internal read states, as the bundled adapter (DataStoreFlowAdapter kind 0) names
 * them; nothing here produces them. */
class DataState(@JvmField val data: Any?)

class FailedState(@JvmField val cause: Throwable)

class InitialState

class UninitializedState

class ClosedState
