/*
 * Forwards values to an upstream collector in one of two modes, picked by constructor. Mode 0
 * unwraps store states and emits only a DataState's data, while failed or not-ready states throw.
 * Every other mode casts each value to StoredPreferences and emits the converted settings.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class DataStoreFlowAdapter private constructor(
	private val kind: Byte,
	private val upstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

	/** Unwraps store states and forwards their data. */
	constructor(upstream: FlowCollector<Any?>) : this(0, upstream)

	/** Maps stored preferences to settings before forwarding them. */
	constructor(upstream: FlowCollector<Any?>, store: SystemBarsController) : this(1, upstream)

	private suspend fun collectMapped(value: StoredPreferences) {
		val settings = SettingsStore.toSettings(value)

		upstream.emit(settings)
	}

	override suspend fun emit(value: Any?) {
		when (kind.toInt()) {
			0 -> when (value) {
				is FailedState -> {
					// A failed state rethrows its original cause into the collecting coroutine.
					throw value.cause
				}
				is DataState -> upstream.emit(value.data)
				is InitialState, is UninitializedState, is ClosedState -> {
					error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
				}
				else -> {
					throw NoWhenBranchMatchedException()
				}
			}
			else -> collectMapped(value as StoredPreferences)
		}
	}

}
