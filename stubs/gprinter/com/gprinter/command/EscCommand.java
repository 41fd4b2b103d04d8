// Replaces the Gprinter (佳博) Android SDK's com.gprinter.command.EscCommand (vendor jar, not served):
// only the member the app calls, the ENABLE switch used as a TSPL flag value.
package com.gprinter.command;

public class EscCommand {

    public enum ENABLE {
        OFF((byte) 0),
        ON((byte) 1);

        private final byte value;

        ENABLE(byte value) {
            this.value = value;
        }

        public byte getValue() {
            return value;
        }
    }
}
