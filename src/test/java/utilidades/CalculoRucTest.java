/*
 * Checks Pa_Calcular_Dv_11_A against three fixed digit strings, each with 11 as the second
 * argument, and their expected check digits.
 */
package utilidades;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CalculoRucTest {

    @Test
    void digitoVerificadorModulo11() {
        CalculoRuc cr = new CalculoRuc();
        assertEquals(9, cr.Pa_Calcular_Dv_11_A("1234567", 11));
        assertEquals(8, cr.Pa_Calcular_Dv_11_A("80000519", 11));
        assertEquals(6, cr.Pa_Calcular_Dv_11_A("3174238", 11));
    }
}
