/*
 * Private helper that runs flowCollect on this operator with the given collector.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

private suspend fun <S, T> ChannelFlowOperator<S, T>.collectWithContextUndispatchedBlock(collector: FlowCollector<T>) {
    flowCollect(collector)
}
