package utilidades;

public class CalculoRuc {

    // Digito verificador del RUC (modulo 11 de la SET): pesos 2, 3, ... desde la derecha, reiniciando en 2 pasado basemax
    public int Pa_Calcular_Dv_11_A(String numero, int basemax) {
        int total = 0;
        int peso = 2;
        for (int i = numero.length() - 1; i >= 0; i--) {
            char c = numero.charAt(i);
            int valor = Character.isDigit(c) ? c - '0' : c;
            total += valor * peso;
            peso = peso < basemax ? peso + 1 : 2;
        }
        int resto = total % 11;
        return resto > 1 ? 11 - resto : 0;
    }
}
