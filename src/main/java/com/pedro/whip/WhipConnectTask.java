package com.pedro.whip;

import unnamed.Callback2;

public final class WhipConnectTask implements Callback2 {
    public final int index;
    public final WhipClient client;

    public WhipConnectTask(WhipClient client, int index) {
        this.index = index;
        this.client = client;
    }

    @Override // unnamed.Callback2
    public final Object invoke() {
        // Indices 0 to 5 each select a fixed call, and every other value, negative included, falls
        // through to the default branch.
        return switch (this.index) {
            case 0 -> WhipClient$connect$1.g(this.client);
            case 1 -> WhipClient$connect$1.h(this.client);
            case 2 -> WhipClient$connect$1.p(this.client);
            case 3 -> WhipClient$connect$1.i(this.client);
            case 4 -> WhipClient$connect$1.f(this.client);
            case 5 -> WhipClient$connect$1.d(this.client);
            default -> WhipClient$connect$1.l(this.client);
        };
    }
}
