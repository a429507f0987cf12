/*
 * Supplies one of three results chosen by kind, which is fixed at construction. Kinds 0 and 1
 * build flow pipelines from the controller's repository state, socket updates and connected state.
 * Any other kind hands a new DelayedDisconnect and the controller's scope to Ff.D_2.B.
 */
package app.imagefeed.network;

import app.factory.LazyFactory;
import app.flow.KindFlow;
import app.flow.MappedFlow;
import app.flowops.CombinedFlow;
import app.imagine.socket.EventBus;
import app.mapping.SocketFieldMapper;
import app.socket.SocketConfig;
import paging.PagingFlowLambda;

public final class ScaffoldArgs implements kf.a_2 {
    public final NetworkController controller;
    public final int kind;

    public ScaffoldArgs(NetworkController networkController, int i) {
        this.kind = i;
        this.controller = networkController;
    }

    @Override
    public final Object invoke() {
        NetworkController networkController = this.controller;
        // This class caches nothing, so each invoke builds a new pipeline or makes a new
        // DelayedDisconnect.
        switch (this.kind) {
            case 0: {
                EventBus eventBus = networkController.repository;
                SocketConfig socketConfig = networkController.socketConfig;
                // Three sources feed one CombinedFlow, which goes through If.B_2.l with 250L and
                // the wrapper, and the result goes to If.B_2.A with a PagingFlowLambda.
                return If.B_2.A(LazyFactory.wrapFlow(If.B_2.l(new CombinedFlow(3, new If.i_2[]{eventBus.stateFlowView, new SocketFieldMapper(socketConfig.updates, 6), networkController.connectedState}, ControllerConstructorRef.INSTANCE), 250L)), new PagingFlowLambda(networkController, null, 3));
            }
            case 1: {
                SocketConfig socketConfig = networkController.socketConfig;
                // This path passes 500L where kind 0 passes 250L, and at this step it reads only
                // socket updates.
                CombinedFlow debounced = LazyFactory.wrapFlow(If.B_2.l(new SocketFieldMapper(socketConfig.updates, 5), 500L));
                MappedFlow mapped = new MappedFlow(new MappedFlow(debounced, 3), 4);
                MappedFlow state = new MappedFlow(new KindFlow(networkController.repository.stateFlowView, 6), 5);
                // Connected state is the first argument here, and MergeLambda receives the two
                // mapped flows.
                return If.B_2.A(new SocketFieldMapper(networkController.connectedState, 4), new MergeLambda(null, mapped, state));
            }
            default:
                // For example, kind 2 and kind -1 both land here.
                return Ff.D_2.B(networkController.scope, null, null, new DelayedDisconnect(networkController, null), 3);
        }
    }
}
