/*
 * Runs one of four consent steps, chosen by kind, as a suspend function over a ConsentViewModel
 * and a ConsentState. For kinds 0 to 2 it casts the state to the matching GVL state and has the
 * view model build the GDPR consent from the GVL and payload. It then starts a ConsentLaunchBlock
 * in the caller's scope and suspends while a ConsentBlock runs on MainDispatcher.dispatcher. Kind
 * 1 first empties the lists shared on ConsentDataProcessor.instance. Any other kind treats the
 * state as an ExitState and switches to the main dispatcher only when needDismiss is set.
 */
package unnamed

import com.ralsadex.ff.component.oversea.viewmodel.ConsentViewModel
import com.ralsadex.ff.component.oversea.model.data.GvlBean
import com.ralsadex.ff.component.overseabase.base.util.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConsentFlowCoroutine(
    val processor: ConsentViewModel,
    val state: ConsentState,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * This secondary constructor takes its arguments in swapped order and always selects kind 3,
     * so the state passed here must be an ExitState or the cast in invoke throws.
     */
    constructor(state: ConsentState, processor: ConsentViewModel) : this(processor, state, 3)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // If the state type does not match kind 0, the cast throws ClassCastException
                // before any view model call is made.
                val s = state as GvlLoadedState
                val gvl: GvlBean = s.gvl
                processor.applyConsentFilter(gvl)
                processor.buildGdprConsent(gvl, s.payload)
                // launch returns at once, so the launched block runs alongside the withContext
                // call below, which suspends this coroutine until ConsentBlock completes.
                scope.launch(block = ConsentLaunchBlock(processor, state, null, 0))
                withContext(MainDispatcher.dispatcher, ConsentBlock(processor, state, null, 0))
            }
            1 -> {
                // Reset every consent list before the new GVL is applied
                val dataProcessor = ConsentDataProcessor.instance
                Logger.d("CMPConsentDataProcessor", "clearConsentList")
                dataProcessor.purposeConsents.clear()
                dataProcessor.purposeLegitimateInterests.clear()
                dataProcessor.vendorConsents.clear()
                dataProcessor.vendorLegitimateInterests.clear()
                dataProcessor.specialFeatureOptIns.clear()
                dataProcessor.publisherConsents.clear()
                dataProcessor.publisherLegitimateInterests.clear()
                val s = state as GvlResetState
                val gvl: GvlBean = s.gvl
                processor.applyLegitimateInterests(gvl)
                processor.buildGdprConsent(gvl, s.payload)
                scope.launch(block = ConsentLaunchBlock(processor, state, null, 1))
                withContext(MainDispatcher.dispatcher, ConsentBlock(processor, state, null, 1))
            }
            2 -> {
                val s = state as GvlUpdatedState
                processor.buildGdprConsent(s.gvl, s.payload)
                scope.launch(block = ConsentLaunchBlock(processor, state, null, 2))
                withContext(MainDispatcher.dispatcher, ConsentBlock(processor, state, null, 2))
            }
            else -> {
                // Unlike the other kinds, the launch happens before the cast, so it is already
                // started even if the state turns out not to be an ExitState.
                scope.launch(block = ConsentLaunchBlock(processor, state, null, 3))
                val flag = (state as ExitState).needDismiss
                Logger.d("CMPViewModel", "Exit needDismiss=$flag")
                if (flag) {
                    withContext(MainDispatcher.dispatcher, ConsentDismissBlock(processor, null, 2))
                }
            }
        }
    }
}
