package ru.cyleno.obd.core.command;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A text command for the adapter and, once a connection has executed it, its reply or its error.
 * Connections never throw for a failed command: they store the error here.
 */
public abstract class Command {

    private static final String ELM_COMMAND_END = "\r";

    private String stringCommand;

    protected String rawResult;

    protected Throwable internalThrowable;

    private long startExecutionTime;

    private long endExecutionTime;

    protected Command(String command) {
        this.stringCommand = command;
    }

    public String getStringCommand() {
        return stringCommand;
    }

    protected void setCommand(String command) {
        this.stringCommand = command;
    }

    /**
     * The bytes written to the adapter: the current text command, ended by a carriage return.
     */
    public byte[] getCommand() {
        return (getStringCommand() + ELM_COMMAND_END).getBytes(StandardCharsets.US_ASCII);
    }

    public String getResult() {
        return rawResult;
    }

    public void setResult(String result) {
        rawResult = result;
        endExecutionTime = System.currentTimeMillis();
    }

    public String getResultString() {
        return rawResult == null ? "" : rawResult;
    }

    /**
     * The reply as bytes: each hex pair when the reply is hex (e.g. "05 62 F4 0C"), otherwise the
     * codes of its characters, so a text reply such as an adapter's name can be decoded again.
     */
    public List<Integer> getResultBytes() {
        String result = getResultString().trim();
        List<Integer> bytes = new ArrayList<>();
        if (result.isEmpty()) {
            return bytes;
        }
        for (String token : result.split("\\s+")) {
            if (!token.matches("[0-9A-Fa-f]{2}")) {
                bytes.clear();
                for (char c : result.toCharArray()) {
                    bytes.add((int) c);
                }
                return bytes;
            }
            bytes.add(Integer.parseInt(token, 16));
        }
        return bytes;
    }

    public Throwable getThrowable() {
        return internalThrowable;
    }

    public void setThrowable(Throwable throwable) {
        internalThrowable = throwable;
    }

    public long getStartExecutionTime() {
        return startExecutionTime;
    }

    /**
     * Stamped by a connection as it starts an execution, which begins without the error of an earlier one.
     */
    public void setStartExecutionTime(long startExecutionTime) {
        this.startExecutionTime = startExecutionTime;
        internalThrowable = null;
    }

    public long getEndExecutionTime() {
        return endExecutionTime;
    }

    public void setEndExecutionTime(long endExecutionTime) {
        this.endExecutionTime = endExecutionTime;
    }

    public long getDuration() {
        return endExecutionTime - startExecutionTime;
    }

    public boolean isSuccess() {
        return internalThrowable == null && rawResult != null;
    }
}
