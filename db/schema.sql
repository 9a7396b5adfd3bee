-- Base de datos "repuestos": tablas de las ventanas de clientes de pintura y venta de repuestos.

create table cliente_pintura (
    cli_id serial primary key,
    cli_cedula varchar(20) not null,
    cli_nombre varchar(100),
    cli_dv integer,
    cli_telefono varchar(50),
    cli_direccion varchar(150),
    cli_observacion text,
    cli_usuario integer,
    cli_maquina varchar(100),
    cli_borrado integer default 0
);

create table cliente (
    cli_codigo serial primary key,
    cli_cedula varchar(20) not null,
    cli_nombre varchar(100),
    cli_apellido varchar(100)
);

create table empleado (
    empl_codigo serial primary key,
    empl_nombre varchar(100),
    empl_apellido varchar(100)
);

create table empresa (
    emp_cod serial primary key,
    emp_empresa varchar(100),
    emp_propietario varchar(100),
    emp_cedula varchar(20),
    emp_rucpropietario varchar(20),
    emp_vendedornombre varchar(100),
    emp_vendedorruc varchar(20),
    emp_vendedornacionalidad varchar(50),
    emp_vendedorestadocivil varchar(50),
    emp_borrado integer default 0
);

create table cotizacion (
    cot_codigo serial primary key,
    cot_fecha date default current_date,
    cot_dolarcompra numeric(14,2),
    cot_dolarventa numeric(14,2)
);

create table pancontrol (
    pc_codigo serial primary key,
    pc_implegalrecibo varchar(100)
);

create table parametro (
    par_codigo serial primary key,
    par_telefono varchar(50),
    par_mensaje varchar(200)
);

create table productos_repuesto (
    prr_cod serial primary key,
    prr_codigo varchar(50) not null,
    prr_descripcion varchar(150),
    prr_venta1 numeric(14,2) default 0,
    prr_venta2 numeric(14,2) default 0,
    prr_venta3 numeric(14,2) default 0,
    prr_compra numeric(14,2) default 0,
    prr_stock numeric(14,2) default 0
);

create table productos (
    pro_codori varchar(50) primary key,
    pro_descripcion varchar(150),
    pro_moneda integer default 1,
    pro_totalcompra numeric(14,2) default 0
);

create table depstock (
    sto_codprod varchar(50),
    sto_cantidad integer default 0
);

create table ventarepuesto_cab (
    ver_codigo integer primary key,
    ver_cedula varchar(20),
    ver_fecha timestamp,
    ver_moneda integer,
    ver_monedadetalle varchar(20),
    ver_chasis varchar(50) default '',
    ver_chasisdetalle varchar(150) default '',
    ver_items numeric(14,2),
    ver_kmactualmotor varchar(20),
    ver_kmactualcaja varchar(20),
    ver_kmactualdiferencial varchar(20),
    ver_kmproximomotor varchar(20),
    ver_kmproximocaja varchar(20),
    ver_kmproximodiferencial varchar(20),
    ver_estado integer,
    ver_borrado integer default 0,
    ver_usuario integer,
    ver_pc varchar(100),
    ver_empresa integer,
    ver_total numeric(14,2),
    ver_tipo integer,
    ver_compra numeric(14,2),
    ver_comision numeric(14,2),
    ver_observacion varchar(200),
    ver_empleado varchar(100),
    ver_comisionempleado integer,
    ver_reclamo integer,
    ver_grupo integer
);

create table ventarepuesto_det (
    vrd_codigo integer primary key,
    vrd_venta integer references ventarepuesto_cab (ver_codigo),
    vrd_codigopro varchar(50),
    vrd_detallepro varchar(150),
    vrd_cantidad numeric(14,2),
    vrd_precio numeric(14,2),
    vrd_moneda varchar(20),
    vrd_monto numeric(14,2),
    vrd_compra numeric(14,2),
    vrd_chasis varchar(50),
    vrd_id_pro integer
);

create table entrasale_repuesto (
    es_codigo serial primary key,
    es_descripcion varchar(200),
    es_moneda integer,
    es_debito numeric(14,2) default 0,
    es_credito numeric(14,2) default 0,
    es_pc varchar(100),
    es_fecha date,
    es_hora varchar(10),
    es_venta integer default 0,
    es_usuario integer,
    es_borrado integer default 0
);

create table gastos_vehiculo (
    gv_codigo serial primary key,
    gv_vehiculo varchar(50),
    gv_detalle varchar(200),
    gv_fecha timestamp,
    gv_monto numeric(14,2),
    gv_moneda integer,
    gv_estado integer default 0,
    gv_codigogasto integer default 0,
    gv_codigotipogasto integer,
    gv_repuestos integer default 0,
    gv_tipo integer
);

create table ventacre (
    venc_nro serial primary key,
    venc_cliente varchar(20),
    venc_fecha date,
    venc_total numeric(14,2),
    venc_entregado numeric(14,2),
    venc_saldo numeric(14,2),
    venc_moneda integer,
    venc_usuario integer,
    venc_empleado integer,
    venc_tipoperacion integer,
    venc_operacion_relacionada integer default 0
);

-- Filas sin las que la ventana de venta no abre
insert into empresa (emp_empresa, emp_propietario, emp_cedula, emp_rucpropietario, emp_vendedornombre, emp_vendedorruc, emp_vendedornacionalidad, emp_vendedorestadocivil)
values ('ACME REPUESTOS', 'JUAN PEREZ', '3174238', '3174238-6', 'JUAN PEREZ', '3174238-6', 'PARAGUAYA', 'CASADO');
insert into empleado (empl_nombre, empl_apellido) values ('CARLOS', 'GOMEZ');
insert into cotizacion (cot_dolarcompra, cot_dolarventa) values (7300, 7450);
insert into pancontrol (pc_implegalrecibo) values ('PDF');
insert into parametro (par_telefono, par_mensaje) values ('021 555 000', 'GRACIAS POR SU COMPRA');
insert into cliente (cli_cedula, cli_nombre, cli_apellido) values ('3174238', 'ACME', 'REPUESTOS');
