package com.example.heartmod.network;

// Client-side copy of the death penalty values sent by the server
// in DeathPenaltyInfoPayload.
public class ClientDeathPenaltyState {
    // volatile because the values may be written and read on different threads.
    public static volatile int fullLoss = 0;
    public static volatile int reducedLoss = 0;
    public static volatile boolean offerChoice = false;

    /**
     * The fields are set one at a time, so a reader on another thread can briefly see new and old
     * values mixed.
     */
    public static void update(int fullLoss, int reducedLoss, boolean offerChoice) {
        ClientDeathPenaltyState.fullLoss = fullLoss;
        ClientDeathPenaltyState.reducedLoss = reducedLoss;
        ClientDeathPenaltyState.offerChoice = offerChoice;
    }

    private ClientDeathPenaltyState() {}
}
