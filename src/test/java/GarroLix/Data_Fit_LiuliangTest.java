/*
 * Tests drive Data_Fit_Liuliang, whose GarroLix methods fit curves to points through the
 * component's MATLAB code, across its constructors, call forms, optional arguments, errors, main,
 * disposal and RMI. Each test gets a fresh instance from setUp, and tearDown disposes every
 * instance, including ones a test makes itself. The shared points lie on y = 2x + 1, so most fits
 * must return exactly the row {2, 1}.
 */
package GarroLix;

import static org.junit.Assert.*;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the GarroLix component through Data_Fit_Liuliang as its callers do.
 */
public class Data_Fit_LiuliangTest {

    /** Points on y = 2x + 1, and the line fitted to them. */
    private static final double[] sX = {0, 1, 2, 3};
    private static final double[] sY = {1, 3, 5, 7};
    /**
     * The slope comes first and the intercept second.
     */
    private static final double[] sLine = {2, 1};

    /**
     * JUnit gives each test a new temporary folder and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder fFolder = new TemporaryFolder();

    private Data_Fit_Liuliang fFit;

    @Before
    public void setUp() throws MWException {
        fFit = new Data_Fit_Liuliang();
    }

    @After
    public void tearDown() {
        Data_Fit_Liuliang.disposeAllInstances();
    }

    /** Asserts that an output is the one row expected. */
    private static void assertRow(double[] expected, Object output) {
        // invoke hands back each MATLAB output as its rows, so a row vector arrives as one row;
        // the tolerance absorbs rounding in the printed values.
        double[][] rows = (double[][]) output;
        assertEquals(1, rows.length);
        assertArrayEquals(expected, rows[0], 1e-9);
    }

    @Test
    public void eachConstructorLoadsTheComponent() throws Exception {
        // The folder holds GarroLix.m, so the folder-path constructor finds the code there.
        File ctfDir = fFolder.newFolder();
        Files.copy(GarroLixMCRFactory.class.getResourceAsStream("GarroLix.m"),
                ctfDir.toPath().resolve("GarroLix.m"));
        // The source is null, so this fit passes only if the constructor supplies a CTF source
        // itself.
        MWComponentOptions noSource = new MWComponentOptions(
                new MWCtfExtractLocation(fFolder.newFolder().getPath()), null);
        for (Data_Fit_Liuliang fit : Arrays.asList(fFit, new Data_Fit_Liuliang(ctfDir.getPath()),
                new Data_Fit_Liuliang(noSource))) {
            assertRow(sLine, fit.GarroLix(1, sX, sY)[0]);
        }
        // An empty folder lacks GarroLix.m, so extraction fails.
        assertThrows(MWException.class, () -> new Data_Fit_Liuliang(fFolder.newFolder().getPath()));
    }

    @Test
    public void fitsThroughTheArrayAndListForms() throws MWException {
        Object[] lhs = new Object[1];
        fFit.GarroLix(lhs, new Object[] {sX, sY});
        assertRow(sLine, lhs[0]);
        // invoke fills outputs with set(i, ...), so the list needs one existing slot; an empty
        // list would request no outputs.
        List<Object> list = new ArrayList<>(Arrays.asList((Object) null));
        fFit.GarroLix(list, Arrays.asList(sX, sY));
        assertRow(sLine, list.get(0));
    }

    @Test
    public void degreeXqWeightsAndRangeShapeTheFit() throws MWException {
        double[] x = {0, 1, 2, 3, 9};
        double[] y = {1, 3, 5, 7, 100};
        // A degree-2 fit through (x, x²) evaluated at 2 and 3 gives 4 and 9.
        assertRow(new double[] {4, 9}, fFit.GarroLix(1, sX, new double[] {0, 1, 4, 9}, 2,
                new double[] {2, 3})[0]);
        // A zero weight removes the outlier (9, 100), leaving the exact line.
        assertRow(sLine, fFit.GarroLix(1, x, y, null, null, new double[] {1, 1, 1, 1, 0})[0]);
        // The null arguments become [], and the bounds 0 and 3 leave out the fifth point.
        assertRow(sLine, fFit.GarroLix(1, x, y, null, null, null, 0, 3)[0]);
    }

    @Test
    public void badCallsFailWithMWException() {
        // Nine inputs, two outputs and unequal x and y lengths must each fail.
        assertThrows(MWException.class, () -> fFit.GarroLix(1, sX, sY, 1, null, null, 0, 3, 4));
        assertThrows(MWException.class, () -> fFit.GarroLix(2, sX, sY));
        MWException e = assertThrows(MWException.class, () -> fFit.GarroLix(1, sX, sLine));
        assertTrue(e.getMessage(), e.getMessage().contains("different numbers of points"));
    }

    @Test
    public void mainPrintsTheFitOrTheFailure() {
        // Both streams are restored in finally so later tests print normally.
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        ByteArrayOutputStream failure = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        System.setErr(new PrintStream(failure, true));
        try {
            Data_Fit_Liuliang.main(new String[] {"[0 1 2 3]", "[1 3 5 7]"});
            Data_Fit_Liuliang.main(new String[] {"[0 1 2 3]", "[1 3]"});
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        // Whitespace is collapsed because the display spacing may vary.
        assertEquals("2 1", printed.toString().trim().replaceAll("\\s+", " "));
        assertTrue(failure.toString(), failure.toString().contains("different numbers of points"));
    }

    @Test
    public void aFreedInstanceRefusesCalls() throws MWException {
        // This instance is made before dispose, to show that dispose frees only fFit.
        Data_Fit_Liuliang other = new Data_Fit_Liuliang();
        fFit.dispose();
        assertThrows(MWException.class, () -> fFit.GarroLix(1, sX, sY));
        assertRow(sLine, other.GarroLix(1, sX, sY)[0]);
        Data_Fit_Liuliang.disposeAllInstances();
        assertThrows(MWException.class, () -> other.GarroLix(1, sX, sY));
    }

    @Test
    public void remoteCallersFitOverRmi() throws RemoteException {
        // The stub forwards each call to the fFit method with the same name and parameter types.
        Data_Fit_LiuliangRemote remote = RemoteProxy.newProxyFor(fFit,
                Data_Fit_LiuliangRemote.class, false);
        assertRow(sLine, remote.GarroLix(1, sX, sY)[0]);
        // The proxy rethrows the MWException as a RemoteException with the cause's message, so the
        // text survives.
        RemoteException e = assertThrows(RemoteException.class, () -> remote.GarroLix(1, sX, sLine));
        assertTrue(e.getMessage(), e.getMessage().contains("different numbers of points"));
    }
}
