/* Stand-in for the MATLAB Runtime's Java API: the members that GarroLix calls. */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;

/**
 * Runs a component's MATLAB code. This stand-in hands it to GNU Octave (octave-cli), in the
 * folder that the code is extracted to.
 */
public class MWMCR implements Disposable {

    /** Marks where the outputs begin in what Octave prints. */
    private static final String sOutputs = "--- outputs ---";

    /** The folder that the component's code is extracted to. */
    private final File fFolder;

    /** Whether the MCR has been disposed. */
    private volatile boolean fDisposed;

    private MWMCR(File folder) {
        fFolder = folder;
    }

    /**
     * Extracts the component's code, componentName.m, from the options' CTF source.
     */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> cls, String componentName,
            String componentId, int[] version) throws MWException {
        String folder = options.getExtractLocation().getFolder();
        File dir = folder != null ? new File(folder)
                : new File(System.getProperty("java.io.tmpdir"), componentId);
        String name = componentName + ".m";
        try (InputStream in = options.getCtfSource().open(name)) {
            if (in == null) {
                throw new MWException("The component's CTF source holds no " + name);
            }
            byte[] code = in.readAllBytes();
            Path target = new File(dir, name).toPath();
            // Where source and extract location are one folder, the code is already there.
            if (!Files.isRegularFile(target) || !Arrays.equals(code, Files.readAllBytes(target))) {
                Files.createDirectories(dir.toPath());
                Files.write(target, code);
            }
        } catch (IOException e) {
            throw new MWException("Cannot extract " + name + ": " + e);
        }
        return new MWMCR(dir);
    }

    /**
     * Returns the inputs as a list; a null array is none.
     */
    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature sig) {
        return rhs == null ? new ArrayList<>() : Arrays.asList(rhs);
    }

    /**
     * Runs the function with nargout lhs.size() and sets each output in lhs as the rows of the
     * MATLAB array.
     */
    public void invoke(List<Object> lhs, List<?> rhs, MWFunctionSignature sig) throws MWException {
        if (lhs.size() > sig.fMaxReturns || rhs.size() > sig.fMaxInputs) {
            throw new MWException("Too many inputs or outputs for " + sig.fName);
        }
        StringJoiner outputs = new StringJoiner(", ", "[", "] = ");
        StringBuilder print = new StringBuilder("disp('" + sOutputs + "');\n");
        for (int i = 0; i < lhs.size(); i++) {
            outputs.add("o" + i);
            print.append("printf('%d %d\\n', size(o" + i + ")); printf('%.17g\\n', double(o" + i
                    + ").');\n");
        }
        String output = run(call(lhs.isEmpty() ? "" : outputs.toString(), sig, rhs) + print);
        String[] values = output.substring(output.lastIndexOf(sOutputs) + sOutputs.length())
                .trim().split("\\s+");
        int next = 0;
        for (int i = 0; i < lhs.size(); i++) {
            double[][] value = new double[Integer.parseInt(values[next++])]
                    [Integer.parseInt(values[next++])];
            for (double[] row : value) {
                for (int column = 0; column < row.length; column++) {
                    row[column] = Double.parseDouble(values[next++]);
                }
            }
            lhs.set(i, value);
        }
    }

    /**
     * Runs the function with the arguments as char arrays and nargout 0; prints what it prints.
     */
    public void runMain(MWFunctionSignature sig, String[] args) throws MWException {
        System.out.print(run(call("", sig, Arrays.asList(args))));
    }

    /** After this, the MCR refuses to run code. */
    @Override
    public void dispose() {
        fDisposed = true;
    }

    /**
     * Returns the Octave statement that calls the function on rhs.
     */
    private static String call(String outputs, MWFunctionSignature sig, List<?> rhs)
            throws MWException {
        StringJoiner call = new StringJoiner(", ", outputs + sig.fName + "(", ");\n");
        for (Object arg : rhs) {
            if (arg == null) {
                call.add("[]");
            } else if (arg instanceof Number) {
                call.add(Double.toString(((Number) arg).doubleValue()));
            } else if (arg instanceof double[]) {
                call.add(Arrays.toString((double[]) arg).replace(",", ""));
            } else if (arg instanceof String) {
                call.add("'" + ((String) arg).replace("'", "''") + "'");
            } else {
                throw new MWException("Cannot pass a " + arg.getClass().getName() + " to MATLAB");
            }
        }
        return call.toString();
    }

    /**
     * Runs the script in Octave and returns what it prints.
     */
    private String run(String script) throws MWException {
        if (fDisposed) {
            throw new MWException("The MCR has been disposed");
        }
        try {
            Process octave = new ProcessBuilder("octave-cli", "--no-history", "--quiet", "--norc")
                    .directory(fFolder).redirectErrorStream(true).start();
            try (OutputStream in = octave.getOutputStream()) {
                in.write(script.getBytes(StandardCharsets.UTF_8));
            }
            String output = new String(octave.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (octave.waitFor() != 0) {
                throw new MWException(output.trim());
            }
            return output;
        } catch (IOException | InterruptedException e) {
            throw new MWException("Cannot run Octave: " + e);
        }
    }
}
